/*
 * Methods a home screen view implements to receive loaded data; ResponseHandler calls the
 * achievement, books, ranking, report and item methods, and the interface extends BaseView.
 */
package app.home.callbacks;

import java.util.List;

import jp.co.calsazo.brabebex.model.AchievementDTO;
import jp.co.calsazo.brabebex.model.HomeRankingDTO;
import jp.co.calsazo.brabebex.model.home.HomeReportDTO;

import app.ui2.BaseView;

public interface HomeCallback extends BaseView {

    void onTabListLoaded(int repeatType, List tabList);
    void onItemsLoaded(List itemList);
    void onBooksLoaded(List itemList);
    void onRankingLoaded(HomeRankingDTO rankingDTO);
    void onReportLoaded(HomeReportDTO homeReportDTO);
    void onAchievementLoaded(AchievementDTO dto);
}
