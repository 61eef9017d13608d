/*
 * Click handler for a BillFragment that logs which link was pressed through the parent activity
 * and then opens that web page with an ACTION_VIEW intent. The mode fixed at construction picks
 * one of three log messages and pages. The clicked view is only null-checked and never read.
 */
package app.receipt;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.base.CustomActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HelpLinkClickHandler extends Lambda implements Function1 {
    public final BillFragment fragment;

    public final int mode;


    public HelpLinkClickHandler(BillFragment fragment,int mode) {
        super(1);

        this.mode = mode;

        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        CustomActivity parentActivity;
        // Modes 0 and 1 each pick a fixed link; every other mode, not only 2, falls to the default
        // link.
        switch (mode) {
            case 0:
                parentActivity = fragment.parentActivity;
                // parentActivity is a late-initialized property, so reaching this before it is set
                // throws instead of logging, and the page is never opened.
                if (parentActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
                parentActivity.logAlert("혜택내역. [카드 단말기/키오스크] 클릭");
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mall.shop.example/")));
                break;
            case 1:
                parentActivity = fragment.parentActivity;
                if (parentActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
                parentActivity.logAlert("혜택내역. [소형 애플페이 단말기 클릭");
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mall.shop.example/goods/catalog?code=0002")));
                break;
            default:
                parentActivity = fragment.parentActivity;
                if (parentActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
                parentActivity.logAlert("혜택내역. [예시회사 사용법 클릭");
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://guide.example/user-guide")));
                break;
        }
        // A Kotlin Function1 must return a value, and Unit marks that the click has no result.
        return Unit.INSTANCE;
    }
}
