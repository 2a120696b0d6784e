/*
 * Firebase component factory that builds a TaggedHolder from the container's set of CooldownUtil
 * instances. All callers share INSTANCE.
 */
package app.mobile.util;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryImpl implements ComponentFactory {
    public static final ComponentFactoryImpl INSTANCE = new ComponentFactoryImpl();

    @Override
    public final Object create(ComponentContainer container) {
        return new TaggedHolder(container.setOf(CooldownUtil.class));
    }
}
