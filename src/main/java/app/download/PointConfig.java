package app.download;

import android.content.SharedPreferences;

import com.tellevex.unionlite.application.UnionApp;

import app.order2.PosOrderStore;
/**
 * 공유 설정 및 DB 접근 객체 보관 클래스
 */
public abstract class PointConfig {

    /**
     * Both are fetched once on first use of the class. The terminal-label lookup result is not
     * kept.
     */
    public static final SharedPreferences prefs;
    public static final PosOrderStore database;

    static {
        // UnionApp 클래스 초기화 보장
        UnionApp app = UnionApp.instance;
        prefs = UnionApp.getInstance().getPrefs();
        database = UnionApp.getInstance().getCache();
        UnionApp.getInstance().getClang();
    }
}
