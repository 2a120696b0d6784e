/*
 * Callbacks a notice screen implements; NoticeCallback calls them on code 200 with a badge count,
 * a notice list, a read confirmation or a single notice.
 */
package notice;

import java.util.List;

import jp.co.calsazo.brabebex.model.NoticeDTO;

import app.ui2.BaseView;

public interface NoticeView extends BaseView {
  void onBadgeCountLoaded(int count);

  void onNoticesLoaded(List<NoticeDTO> notices);

  void onNoticesRead();

  void onNoticeLoaded(NoticeDTO notice);
}
