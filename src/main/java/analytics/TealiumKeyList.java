/*
 * A list of twelve string keys, added in order by the constructor, naming account, profile,
 * visitor, library, device and uuid fields.
 */
package analytics;

import java.util.ArrayList;

final public class TealiumKeyList extends ArrayList {
	public TealiumKeyList() {
		add("tealium_account");
		add("tealium_profile");
		add("tealium_datasource");
		add("tealium_vid");
		add("tealium_visitor_id");
		add("tealium_library_name");
		add("device");
		add("device_architecture");
		add("device_cputype");
		add("device_language");
		add("device_resolution");
		add("uuid");
	}
}
