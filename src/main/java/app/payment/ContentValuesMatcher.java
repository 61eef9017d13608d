/*
 * Builds a one-argument predicate over a ContentValues row. invoke reads the one column chosen by
 * matchMode and returns whether its string value equals the expected string held in the instance.
 */
package app.payment;

import android.content.ContentValues;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

//  =========================================
//  Kotlin 람다 헬퍼 함수
//  =========================================

// 람다 헬퍼 - ContentValues의 지정 컬럼 값이 기대값과 같은지 비교
public final class ContentValuesMatcher extends Lambda implements Function1 {
    /**
     * Chooses the column and how nulls are treated. 0 compares LC_UNIQUE, 3 and 4 compare MG_CODE,
     * and 1, 2 and every other value compare MM_CODE.
     */
    public final int matchMode;
    public final String expected;

    public ContentValuesMatcher(String expected, int matchMode) {
        super(1);
        this.matchMode = matchMode;
        this.expected = expected;
    }

    @Override
    public Object invoke(Object p1) {
        ContentValues it;

     switch (matchMode) {
         case 0: {
            it = (ContentValues) p1;
            // A null row throws here instead of returning false. Mode 0 uses areEqual, so a
            // missing LC_UNIQUE matches only when expected is also null, and a row with LC_UNIQUE
            // "A1" matches expected "A1".
            Intrinsics.checkNotNullParameter(it, "it");
            return Intrinsics.areEqual(it.getAsString("LC_UNIQUE"), this.expected);
         }

         case 1: {
            it = (ContentValues) p1;
            Intrinsics.checkNotNullParameter(it, "it");
            String it2 = it.getAsString("MM_CODE");
            // A null or absent MM_CODE becomes an empty string before the compare, so it matches
            // an expected "" and never a null expected, because equals(null) is false.
            return (it2 == null ? "" : it2).equals(this.expected);
         }

         case 2: {
            it = (ContentValues) p1;
            Intrinsics.checkNotNullParameter(it, "it");
            String it3 = it.getAsString("MM_CODE");
            return (it3 == null ? "" : it3).equals(this.expected);
         }

         case 3: {
             it = (ContentValues) p1;
             Intrinsics.checkNotNullParameter(it, "it");
             String it4 = it.getAsString("MG_CODE");
             return (it4 == null ? "" : it4).equals(this.expected);
         }

         case 4: {
             it = (ContentValues) p1;
             Intrinsics.checkNotNullParameter(it, "it");
             String it5 = it.getAsString("MG_CODE");
             return (it5 == null ? "" : it5).equals(this.expected);
         }

         default: {
             it = (ContentValues) p1;
             Intrinsics.checkNotNullParameter(it, "it");
             String it6 = it.getAsString("MM_CODE");
             return (it6 == null ? "" : it6).equals(this.expected);
         }
     }
    }
}
