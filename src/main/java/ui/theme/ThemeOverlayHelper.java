package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import k.c_2;

/**
 * 오버레이 테마 속성이 있을 때 Context를 래핑하고,
 * android:theme 또는 보조 테마 속성도 함께 적용합니다.
 */
public abstract class ThemeOverlayHelper {

    // 오버레이 테마 속성: 0x7f040372
    public static final int[] overlayAttrs = { 0x7f040372 };

    // android.R.attr.theme, 보조 테마 속성 (0x7f040531)
    public static final int[] themeAttrs = { android.R.attr.theme, 0x7f040531 };

    public static Context wrapWithOverlay(Context context, AttributeSet attrSet, int defStyleAttr, int defStyleRes) {
        // 1. 오버레이 테마 속성 확인
        TypedArray ta = context.obtainStyledAttributes(attrSet, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayThemeId = ta.getResourceId(0, 0);
        ta.recycle();

        // 이미 같은 테마로 c_2에 래핑되어 있으면 재래핑 방지
        boolean alreadyOverlaid = (context instanceof c_2)
            && ((c_2) context).a == overlayThemeId;

        if (overlayThemeId != 0 && !alreadyOverlaid) {
            Context overlayContext = new c_2(context, overlayThemeId);
            // android:theme 또는 보조 테마 속성도 적용
            TypedArray taTheme = context.obtainStyledAttributes(attrSet, themeAttrs);
            int themeId = taTheme.getResourceId(0, 0);
            int legacyThemeId = taTheme.getResourceId(1, 0);
            taTheme.recycle();
            if (themeId == 0) themeId = legacyThemeId;
            if (themeId != 0) {
                overlayContext.getTheme().applyStyle(themeId, true);
            }
            return overlayContext;
        }

        return context;
    }
}
