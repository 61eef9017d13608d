/*
 * Static helpers for a sales upload and download flow. They decide from a server reply whether a
 * sale upload should be sent again, format and mask phone and card numbers, cut strings by byte
 * counts, and compute time-based over charges. They also convert between ContentValues rows and
 * Gson JSON objects or arrays. The only shared state is the preferences handle, set once in the
 * static initializer; buildNoReceiptValues and buildReceiptKey read brand, store and shift from
 * it. The JSON-to-row and row-to-JSON converters mirror each other: each builds one fresh
 * ContentValues or JsonObject per element and hands the typing of every key to JsonValues. Several
 * public methods are aliases that forward to another helper here.
 */
package app.download;

import kotlin.text.StringsKt;
import app.log.DebugLog;
import app.text.StringFormatter;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.Gson;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tellevex.unionlite.application.UnionApp;

import app.order2.SqlUtils;
import app.order2.TableRecord;
import app.query.JsonValues;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SalesDataUtils {

    /**
     * Set once when the class is first initialized and never reassigned; buildNoReceiptValues and
     * buildReceiptKey read their brand, store and shift settings through it.
     */
    public static final SharedPreferences preferences;

    static {
        // UnionApp 클래스 초기화를 먼저 일으킨다
        UnionApp app = UnionApp.instance;
        // If the application instance is still null here, getAsPrefs throws during class
        // initialization, and every later use of SalesDataUtils then fails as well.
        preferences = app.getPrefs();
    }

    /**
     * Returns true only for a failed sale whose MSG reports a duplicate key, and then only when
     * the customer part is absent or shows no error. For example, SellData {CODE:"E1",
     * MSG:"Violation of PRIMARY KEY"} with no CustData gives true. The same reply with CustData
     * CODE "E9" gives false. Any reply with SellData CODE "S00000" gives false, whatever its
     * message.
     */
    public static boolean shouldRetrySell(JsonObject res) {
        JsonElement sellDataEl = res.get("SellData");
        if (sellDataEl == null) return false;
        if (!(sellDataEl instanceof JsonObject)) return false;
        JsonObject sellData = sellDataEl.getAsJsonObject();

        String code = sellData.get("CODE") != null ? sellData.get("CODE").getAsString() : null;
        if (code == null) code = "";

        String msg = sellData.get("MSG") != null ? sellData.get("MSG").getAsString() : null;
        if (msg == null) msg = "";

        boolean codeSuccess = code.equals("S00000");
        // The three English markers match ignoring case, while the Korean marker is matched
        // case-sensitively (ignoreCase false).
        boolean codeDupKey = StringsKt.contains(msg, "PRIMARY KEY", true)
                || StringsKt.contains(msg, "duplicate key", true)
                || StringsKt.contains(msg, "중복 키", false)
                || StringsKt.contains(msg, "PK_Sell", true);

        // A success code, or a failure that is not a duplicate-key error, ends here with no retry;
        // only duplicate-key failures go on to the customer check.
        if (codeSuccess || !codeDupKey) return false;

        JsonElement custDataEl = res.get("CustData");
        // A missing CustData, or one that is not a JSON object, counts as retryable.
        if (custDataEl == null || !(custDataEl instanceof JsonObject)) return true;
        JsonObject custData = custDataEl.getAsJsonObject();
        String custCode = custData.get("CODE") != null ? custData.get("CODE").getAsString() : null;
        if (custCode == null) custCode = "";
        // 재시도 판단:
        // - CustData CODE가 비어있거나 "S00000"이면 재시도
        // - 그 외의 CODE 값이면 재시도하지 않는다.
        return StringsKt.isBlank(custCode) || custCode.equals("S00000");
    }

    /**
     * Hyphens and spaces are removed first, so "010-1234-5678" becomes "01012345678" and matches.
     * The pattern then needs 01, one of 0/1/6/7/8/9, and 7 or 8 more digits, so only 10- or
     * 11-digit numbers pass; "02-123-4567" fails.
     */
    public static boolean isValidPhone(String phoneNumber) {
        String cleanNumber = StringsKt.replace(phoneNumber, "-", "", false);
        cleanNumber = StringsKt.replace(cleanNumber, " ", "", false);

        Pattern phonePattern = Pattern.compile("^01[016789]\\d{7,8}$");
        Matcher matcher = phonePattern.matcher(cleanNumber);

        return matcher.matches();
    }

    public static void logIntentExtras(Intent errorIntent) {
        Bundle extras = errorIntent.getExtras();
        if (extras == null) return;

        // Each extra key is turned into text with String.valueOf, so a null value reads "null"
        // rather than throwing.
        Set keys = extras.keySet();
        if (keys == null) return;

        for (Object o : keys) {
            String key = (String) o;
            Bundle extras1 = errorIntent.getExtras();
            Object value = extras1 != null ? extras1.get(key) : null;
            String str = String.valueOf(value);

            DebugLog.logDebug();
        }
    }

    /** 왼쪽에 padChar를 붙여 length 자릿수 채우기 */
    public static String padLeft(int length, String str, String padChar) {
        // The whole padChar is prepended on each pass. padLeft(5, "42", "0") gives "00042", and a
        // str already at or over length is returned unchanged, never cut.
        while (str.length() < length) {
            str = padChar.concat(str);
        }
        return str;
    }

    /**
     * 날짜 문자열 정리 (앞 8자리 이후 부분 치환)
     */
    public static String truncateDate(String date) {
        String temp = StringsKt.trim((CharSequence) date).toString();
        // Keeps the first 8 characters after trimming and turns every later character into '0', so
        // the length stays the same. For example, "12345678ABCD" becomes "123456780000".
        if (temp.length() > 8) {
            temp = temp.substring(0, 8).concat(StringsKt.repeat("0", temp.length() - 8));
        }
        return temp;
    }

    /**
     * contentValues 구성
     */
    public static ContentValues buildNoReceiptValues(String strDate) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("NO_BRAND", SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999"));
        StringFormatter.putPrefString(contentValues, preferences, "store", "", "NO_STORE");
        contentValues.put("NO_GROUP", "ORDERPRT");
        String strDate10 = null;
        // A non-null strDate needs at least 8 characters or substring throws. NO_DATE gets those
        // 8, NO_INDT the full text, and a null strDate stores null in both columns.
        if (strDate != null) strDate10 = strDate.substring(0, 8);
        contentValues.put("NO_DATE", strDate10);
        contentValues.put("NO_SENDYN", "N");
        contentValues.put("NO_INDT", strDate);
        return contentValues;
    }

    /**
     * 금액 문자열에서 숫자만 추출하여 double로 파싱
     */
    public static double parseAmount(String paidAmount) {
        if (paidAmount == null) paidAmount = "";
        // Every character other than a digit or '.' is removed before parsing. "1,234원" becomes
        // "1234", giving 1234.0, and "-500" loses its sign, giving 500.0. Text with two dots such
        // as "1.2.3" fails to parse, and so do null and empty input; all of these give 0.
        Pattern pattern = Pattern.compile("[^0-9.]");
        Matcher matcher = pattern.matcher(paidAmount);
        paidAmount = matcher.replaceAll("");
        Double d = StringsKt.toDoubleOrNull(paidAmount);
        return (d != null) ? d.doubleValue() : 0;
    }

    /** 오른쪽에 공백 붙여 length 자릿수 채우기 */
    public static String padRight(String str, int length) {
        // Builds exactly length spaces, appends them, and then cuts the result to length
        // characters. padRight("AB", 4) gives "AB  ", and a longer str is truncated, so
        // padRight("ABCDEF", 4) gives "ABCD".
        String spaces = String.format("%" + length + "s", "");
        str = str.concat(StringsKt.replace(spaces, " ", " ", false));
        String r1 = str.substring(0, length);
        return r1;
    }

    /**
     * 바이트 범위 기반 EUC-KR 문자열 추출
     */
    public static String substringByEucKrBytes(int startByte, int endByte, String comment) {
        Charset charset = Charset.forName("euc-kr");
        byte[] commentBytes = comment.getBytes(charset);
        String commentData;
        // Byte offsets count EUC-KR bytes, so one Hangul syllable counts as 2 bytes. endByte is
        // exclusive and capped at the encoded length. For example, (1, 4, "AB가") decodes bytes 1
        // to 3 and gives "B가". A startByte at or past the byte count gives "". A cut through a
        // two-byte character decodes that half to the charset's replacement character.
        if (commentBytes.length > startByte) {
            int len = commentBytes.length > endByte ? endByte : commentBytes.length;
            len = len - startByte;
            Charset charset2 = Charset.forName("euc-kr");
            commentData = new String(commentBytes, startByte, len, charset2);
        } else {
            commentData = "";
        }
        return commentData;
    }

    /**
     * 초과 요금 계산 (MM_BASETIME 초과분을 MM_ADDTIME 분 단위로 나눠 MM_OVERAMT 적용)
     */
    public static String calculateOverAmount(ContentValues cv) {
        try {
            String resultStr = "0";

            // The current time from SaleUtils must be in yyyyMMddHHmmss form, because it is parsed
            // with the same formatter. When OH_INDT is absent it also serves as the start time,
            // and the result is then "0" unless MM_BASETIME is negative.
            String ohInDt = SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3);
            String dateFormat = "yyyyMMddHHmmss";
            SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.getDefault());

            String startValue = cv.getAsString("OH_INDT");
            Date startDate = dateFormatter.parse(startValue == null ? ohInDt : startValue);
            Date currentDate = dateFormatter.parse(ohInDt);
            Objects.requireNonNull(startDate);
            Objects.requireNonNull(currentDate);
            Calendar refCalendar = Calendar.getInstance();
            refCalendar.setTime(startDate);

            String baseTime = cv.getAsString("MM_BASETIME");
            // MM_BASETIME, MM_ADDTIME and MM_OVERAMT must be whole-number text. A missing value or
            // one such as "60.0" throws NumberFormatException out of this method.
            refCalendar.add(Calendar.MINUTE, Integer.parseInt(baseTime));
            Date baseDate = refCalendar.getTime();

            long diffInMilliseconds = currentDate.getTime() - baseDate.getTime();
            if (diffInMilliseconds <= 0) {
                return resultStr;
            }

            String addtime = cv.getAsString("MM_ADDTIME");
            int breakMinute = Integer.parseInt(addtime);

            String overAmount = cv.getAsString("MM_OVERAMT");
            int overAmt = Integer.parseInt(overAmount);

            double diffInMinutes = (double) diffInMilliseconds / (60 * 1000);
            // Any started block counts as a whole one. With base 60, add time 30, over amount 1000
            // and a start 100 minutes ago, the overrun is 40 minutes, ceil(40/30) = 2, and the
            // result is "2000".
            int calcAmount = (int) Math.ceil(diffInMinutes / breakMinute) * overAmt; // 올림

            resultStr = String.valueOf(calcAmount);
            return resultStr;
        } catch (ParseException e) {
            // The checked ParseException is rethrown unchanged through sneakyThrow; writing throw
            // in front of the call only satisfies the compiler's reachability check.
            throw sneakyThrow(e);
        }
    }

    /**
     * UTF-8 기준 최대 40byte까지만 남기기
     */
    public static String limitToBytes(String text) {
        StringBuilder sb = new StringBuilder();
        int bytes = 0;
        // Adds the UTF-8 size of each char and stops before the first char that would push the
        // total past 40, so no character is cut in half. That allows 40 ASCII characters, or 13
        // Hangul syllables at 3 bytes each (39 bytes).
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String s = String.valueOf(c);
            byte[] byteStr = s.getBytes(kotlin.text.Charsets.UTF_8);
            bytes += byteStr.length;
            if (bytes > 40) break;
            sb.append(c);
        }
        String r = sb.toString();
        return r;
    }

    public static String cancelTypeCode(String isCancelFlag) {
        // Any label other than the two listed, including an empty one, maps to "3". A null label
        // throws, because equals is called on it.
        return isCancelFlag.equals("거래취소") ? "1" :
                isCancelFlag.equals("오류발급취소") ? "2" :
                        "3";
    }

    // 변환 유틸 - ContentValues ↔ JSON

    /**
     * ContentValues → JsonObject 변환 (Gson 사용)
     */
    public static JsonObject toGsonObject(ContentValues values) {
        Gson gson = new Gson();
        JsonObject gObj = new JsonObject();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            // A null value is written as JsonNull, so its key still appears in the output. Other
            // values are serialized by their runtime class: an Integer becomes a JSON number, a
            // String a JSON string, and a byte[] an array of numbers.
            gObj.add(key, value == null ? JsonNull.INSTANCE : gson.toJsonTree(value, value.getClass()));
        }
        return gObj;
    }

    /**
     * ContentValues → JsonObject 변환 (JsonValues 사용)
     */
    public static JsonObject toJsonObject(ContentValues values) {
        JsonObject gObj = new JsonObject();
        for (String key : values.keySet()) {
            // Output keys equal the input keys; the JSON type of each value is chosen by
            // JsonValues.addJsonProperty.
            JsonValues.addJsonProperty(values, key, gObj, key);
        }
        return gObj;
    }

    /**
     * ContentValues 리스트 → JsonArray 변환 (JsonValues 사용)
     */
    public static JsonArray toJsonArray(ArrayList list) {
        JsonArray gArray = new JsonArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            // Every element must be a ContentValues, or this cast throws ClassCastException. The
            // output holds one object per row, in list order, and an empty list gives an empty
            // array.
            ContentValues values = (ContentValues) o;
            JsonObject gObj = new JsonObject();
            for (String key : values.keySet()) {
                JsonValues.addJsonProperty(values, key, gObj, key);
            }
            gArray.add(gObj);
        }
        return gArray;
    }

    /** toContentValuesList under the name the main POS's request handler calls. */
    public static ArrayList<ContentValues> jsonToList(JsonArray gArray) {
        return toContentValuesList(gArray);
    }

    /**
     * JsonArray → ContentValues 리스트 변환 (JsonValues 사용)
     */
    public static ArrayList<ContentValues> toContentValuesList(JsonArray gArray) {
        ArrayList<ContentValues> list = new ArrayList<>();
        Iterator it = gArray.iterator();
        while (it.hasNext()) {
            JsonElement jsonElement = (JsonElement) it.next();
            ContentValues values = new ContentValues();
            // Each array element must be a JSON object; getAsJsonObject throws for a primitive,
            // null or nested array element. An empty array gives an empty list.
            JsonObject gObj = jsonElement.getAsJsonObject();
            for (String key : gObj.keySet()) {
                JsonValues.putFromJson(gObj, key, values, key);
            }
            list.add(values);
        }
        return list;
    }

    /**
     * JsonArray → ContentValues 리스트 변환 (테이블명 지정) (JsonValues 사용)
     */
    public static ArrayList toNamedValuesList(JsonArray gArray, String tableName) {
        ArrayList<TableRecord> list = new ArrayList<>();
        Iterator it = gArray.iterator();
        while (it.hasNext()) {
            JsonElement jsonElement = (JsonElement) it.next();
            ContentValues values = new ContentValues();
            JsonObject gObj = jsonElement.getAsJsonObject();
            for (String key : gObj.keySet()) {
                JsonValues.putFromJson(gObj, key, values, key);
            }
            // Rows are built the same way as in toContentValuesList, and each is paired with the
            // same tableName.
            list.add(new TableRecord(values, tableName));
        }
        return list;
    }

    /**
     * JsonArray → ContentValues 리스트 변환 (NAME 필드 기반) (JsonValues 사용)
     */
    public static ArrayList toNamedValuesFromArray(JsonArray gArray) {
        ArrayList<TableRecord> list = new ArrayList<>();
        Iterator it = gArray.iterator();
        while (it.hasNext()) {
            JsonElement jsonElement = (JsonElement) it.next();
            // Each element must have the form {"NAME": text, "VALUE": {...}}. NAME gives that
            // row's table and VALUE's members become its columns, so rows for different tables can
            // share one array. A missing NAME or VALUE throws.
            String name = jsonElement.getAsJsonObject().get("NAME").getAsString();
            ContentValues values = new ContentValues();
            JsonObject gObj = jsonElement.getAsJsonObject().get("VALUE").getAsJsonObject();
            for (String key : gObj.keySet()) {
                JsonValues.putFromJson(gObj, key, values, key);
            }
            Objects.requireNonNull(name);
            list.add(new TableRecord(values, name));
        }
        return list;
    }

    /**
     * JsonArray → ContentValues 리스트 변환 (모든 값을 문자열로)
     */
    public static ArrayList toStringValuesList(JsonArray gArray) {
        ArrayList<ContentValues> list = new ArrayList<>();
        Iterator it = gArray.iterator();
        while (it.hasNext()) {
            JsonElement jsonElement = (JsonElement) it.next();
            ContentValues values = new ContentValues();
            JsonObject gObj = jsonElement.getAsJsonObject();
            for (String key : gObj.keySet()) {
                // toString writes the JSON text of the value, so a string keeps its quotes. "abc"
                // is stored as "\"abc\"", while 5 is stored as "5" and nested objects are stored
                // as their JSON text. buildReceiptKey trims such surrounding quotes from the
                // fields it reads.
                values.put(key, gObj.get(key).toString());
            }
            list.add(values);
        }
        return list;
    }

    /**
     * 응답 문자열의 첫 '{'부터 JSON으로 파싱해 message 객체의 key 값을 반환 (실패 시 빈 문자열)
     */
    public static String parseJsonMessage(String str, String key) {
        org.json.JSONObject jsonObject;
        // Any prefix before the first '{' is skipped, for example a status line in front of the
        // body. With no brace at all the result is "".
        int start = StringsKt.indexOf(str, "{", 0, false);
        if (start < 0) return "";
        String s = str.substring(start);
        String value = "";
        // Bad JSON, a missing message object or a missing key is caught here, and the result stays
        // "". For example, "OK {\"message\":{\"code\":\"00\"}}" with key "code" gives "00".
        try {
            jsonObject = new JSONObject(s);
            JSONObject messageObject = jsonObject.getJSONObject("message");
            value = messageObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            e.printStackTrace();
            DebugLog.logError();
        }
        return value;
    }

    /**
     * JsonObject → ContentValues 변환
     */
    public static ContentValues toContentValues(JsonObject gObj) {
        ContentValues values = new ContentValues();
        for (String key : gObj.keySet()) {
            JsonValues.putFromJson(gObj, key, values, key);
        }
        return values;
    }

    /**
     * ContentValues 리스트 복사
     */
    public static ArrayList copyContentValues(ArrayList ac) {
        ArrayList<ContentValues> returnAc = new ArrayList<>();
        Iterator it = ac.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            ContentValues copyContentValues = (ContentValues) o;
            ContentValues cv = new ContentValues();
            // putAll copies the entries into a new ContentValues, so adding or removing keys on a
            // copy leaves the source row's key set unchanged. An empty list gives an empty list.
            cv.putAll(copyContentValues);
            returnAc.add(cv);
        }
        return returnAc;
    }

    /**
     * appendIndexSuffix — 끝 3글자를 떼고 _NN 형식의 인덱스 접미사를 붙인다
     */
    public static String appendIndexSuffix(String easy, int index) {
        // Drops the last 3 characters and appends '_' and the index as at least two digits.
        // ("ABC_01", 7) gives "ABC_07", and index 123 gives "_123". Input shorter than 3
        // characters throws.
        String s = easy.substring(0, easy.length() - 3);
        return s.concat(String.format("_%02d", index));
    }

    public static String formatPhoneNumber(String phoneNumber) {
        // Every run of 11 consecutive digits is split 3-4-4, so "01012345678" becomes
        // "010-1234-5678". Ten-digit and already hyphenated numbers are left unchanged.
        Pattern pattern1 = Pattern.compile("(\\d{3})(\\d{4})(\\d{4})");
        Matcher matcher1 = pattern1.matcher(phoneNumber);
        phoneNumber = matcher1.replaceAll("$1-$2-$3");
        return phoneNumber;
    }

    public static String maskPhoneNumber(String str) {
        String result;

        // Eleven characters keep the first 3 and last 4, so "01012345678" becomes "010-****-5678".
        if (str.length() == 11) {
            String s = str.substring(0, 3);
            String s2 = str.substring(7);
            result = StringFormatter.joinThree(s, "-****-", s2);
        } else if (str.length() == 10) {
            String s = str.substring(0, 3);
            // A 10-character number starting "010" and ending "1234" keeps 3+4 characters, giving
            // "010-***-1234". Every other 10-character number keeps the first 3 and the last 5
            // characters, so "0311234567" becomes "031-**-34567".
            if (s.equals("010") && str.substring(6).equals("1234")) {
                s = str.substring(0, 3);
                String s2 = str.substring(6);
                result = StringFormatter.joinThree(s, "-***-", s2);
            } else {
                s = str.substring(0, 3);
                String s2 = str.substring(5);
                result = StringFormatter.joinThree(s, "-**-", s2);
            }
        } else if (str.length() > 11) {
            // Longer than 11 characters: the first 7 are kept and each later one becomes '*'. A
            // 13-character input ends in six '*'. Inputs under 10 characters come back unmasked.
            String maskedPhone = str.substring(0, 7);
            for (int i = 7; i < str.length(); i++) {
                maskedPhone = StringFormatter.joinTwo(maskedPhone, "*");
            }
            result = maskedPhone;
        } else {
            result = str;
        }

        return result;
    }

    public static String formatPhone10(String tel) {
        // Only exactly 10 characters are split, as 3-2-5; "0311234567" becomes "031-12-34567".
        // Every other length is returned unchanged.
        if (tel.length() == 10) {
            String sTel = tel.substring(0, 3);
            String sTel2 = tel.substring(3, 5);
            String sTel3 = tel.substring(5);
            tel = JsonValues.concat5(sTel, "-", sTel2, "-", sTel3);
        }
        return tel;
    }

    public static float getFloatValue(ContentValues cv, String column) {
        float returnValue = 0;
        try {
            // A missing key, a stored null or an unparsable value ends in 0. The exception is
            // caught and only printed, so callers cannot tell an error from a real 0.
            if (cv.containsKey(column)) {
                returnValue = Float.parseFloat(cv.get(column).toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnValue;
    }

    public static String getStringOrEmpty(ContentValues cv, String column) {
        String returnStr = "";
        if (cv.containsKey(column)) {
            // A missing key gives "". A key that is present but holds null throws
            // NullPointerException here, because no catch surrounds it.
            returnStr = cv.get(column).toString();
        }
        return returnStr;
    }

    public static String extractDatePart(String str) {
        String result;
        // Lengths 14 (yyyyMMddHHmmss) and 12 (yyyyMMddHHmm) keep the first 8 characters; any other
        // length keeps 6 and throws if shorter than 6. extractTimePart splits at the same point.
        if (str.length() == 14 || str.length() == 12) {
            result = str.substring(0, 8);
        } else {
            result = str.substring(0, 6);
        }
        return result;
    }

    public static String extractTimePart(String str) {
        String result;
        // A 14-character value gives its last 6 characters. A 12-character value gives its last 4
        // plus "00" seconds, so "123456781234" gives "123400". Any other length returns everything
        // from index 6 on.
        if (str.length() == 14) {
            result = str.substring(8);
        } else if (str.length() == 12) {
            result = str.substring(8);
            result = result.concat("00");
        } else {
            result = str.substring(6);
        }
        return result;
    }


    public static String maskAfterSixChars(String str) {
        // Keeps the first 6 characters and adds one '*' for each position from 6 up to the smaller
        // of the length and 20, so the result never exceeds 20 characters. A 16-character number
        // gives 6 characters plus 10 '*'. Empty input gives "", and 1 to 5 characters throw at
        // substring.
        int loopCount = str.length() > 20 ? 20 : str.length();
        String sBin = !(str.length() == 0)
                ? str.substring(0, 6)
                : "";
        for (int i = 6; i < loopCount; i++) {
            sBin = StringFormatter.joinTwo(sBin, "*");
        }
        return sBin;
    }

    /**
     * minOfDiffAndAmount
     * - diff 를 문자열로 바꿔 "," 와 "원" 을 지우고 숫자로 해석한 값(해석 실패 시 0)과
     *   amtTotal - amtPaid 중 더 작은 값을 반환
     */
    public static double minOfDiffAndAmount(double diff, double amtTotal, double amtPaid) {
        // Returns the smaller of the parsed diff and amtTotal - amtPaid. For example, diff 3000
        // with total 10000 and paid 8000 gives 2000.
        String temp = String.valueOf(diff);
        temp = StringsKt.replace(temp, ",", "", false);
        temp = StringsKt.replace(temp, "원", "", false);
        temp = StringsKt.trim((CharSequence) temp).toString();
        Double parsed = StringsKt.toDoubleOrNull(temp);
        double amt = parsed != null ? parsed.doubleValue() : 0.0;
        double diff2 = amtTotal - amtPaid;
        return Math.min(diff2, amt);
    }

    /**
     * incrementPadded
     * - 현재 값을 int 로 변환해 1 증가시킨 뒤 width 길이로 패딩
     * - 결과가 width 보다 길면 "1" 을 패딩한 값으로 되돌린다
     */
    public static String incrementPadded(String current, int width) {
        // "0099" with width 4 gives "0100". "9999" gives 10000, which is too wide, so the counter
        // wraps to "0001". Text that is not a whole number throws NumberFormatException.
        int next = Integer.parseInt(current) + 1;
        String r1 = StringsKt.padStart(String.valueOf(next), width, '0');
        if (r1.length() > width) {
            r1 = StringsKt.padStart("1", width, '0');
        }
        return r1;
    }

    /**
     * cardCompanyCode
     * - CardType 이 "카카오" 이면 "4", "네이버" 이면 "5", "제로" 이면 "6", 그 외 "3"
     */
    public static String cardCompanyCode(String cardType) {
        String sCardCompany = "3";
        // Only prefixes are matched, case-sensitively, so any longer label that starts with one of
        // the listed words maps to the same code.
        if (StringsKt.startsWith(cardType, "카카오", false)) sCardCompany = "4";
        else if (StringsKt.startsWith(cardType, "네이버", false)) sCardCompany = "5";
        else if (StringsKt.startsWith(cardType, "제로", false)) sCardCompany = "6";
        return sCardCompany;
    }

    /**
     * stackTraceToString
     * - 예외의 printStackTrace 결과를 문자열로 반환
     */
    public static String stackTraceToString(Exception eMake) {
        StringWriter errors = new StringWriter();
        eMake.printStackTrace(new PrintWriter(errors));
        String str = errors.toString();
        return str;
    }

    /**
     * buildReceiptKey
     * - ohOrderKind 가 "2" 이거나 SellType 이 "판매(반)" 일 때만 값을 채운다
     * - Key 구성: brand + storeCode + sDate + shift + ReceiptNo(5자리 패딩)
     * - 조건에 안 맞으면 "" 빈 문자열 반환
     */
    public static String buildReceiptKey(ContentValues cv, String ohOrderKind, String sDate) {
        String key = "";
        // Eligible when ohOrderKind is "2" or the quote-trimmed SellType is the return-sale label.
        // ReceiptNo is zero-padded to at least 5 digits but never cut, so "\"42\"" becomes
        // "00042". Shift falls back to "01" and brand to "99999999".
        boolean eligible = ohOrderKind.equals("2");
        if (!eligible) {
            String sellType = cv.getAsString("SellType");
            sellType = StringsKt.trim(sellType, '"');
            if (Objects.equals(sellType, "판매(반)")) eligible = true;
        }
        if (eligible) {
            String brand = SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999");
            String sStore = cv.getAsString("StoreCode");
            sStore = StringsKt.trim(sStore, '"');
            String shift = preferences.getString("shift", "01");
            Objects.requireNonNull(shift);
            String sReceiptNo = cv.getAsString("ReceiptNo");
            sReceiptNo = StringsKt.trim(sReceiptNo, '"');
            key = JsonValues.concat5(brand, sStore, sDate, shift, StringsKt.padStart(sReceiptNo, 5, '0'));
        }
        return key;
    }

    /** 검사 예외를 선언 없이 그대로 다시 던진다 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    public static String safeSubstring(int startByte, int endByte, String comment) {
        // Behaves exactly like substringByEucKrBytes, including the "" result when startByte is at
        // or past the byte length.
        return substringByEucKrBytes(startByte, endByte, comment);
    }

    public static String substringOf(int startByte, int endByte, String comment) {
        // Same forwarding as safeSubstring.
        return substringByEucKrBytes(startByte, endByte, comment);
    }

    /** A copy of the rows (copyContentValues), typed for the callers that filter it. */
    public static ArrayList<ContentValues> copyList(ArrayList<ContentValues> rows) {
        return copyContentValues(rows);
    }

    /** The option rows as a JSON array (toJsonArray), as stored in SETITEMS. */
    public static JsonArray serializeItems(ArrayList list) {
        return toJsonArray(list);
    }

    /** The cart lines an order is built from: a copy of each line. */
    public static ArrayList<ContentValues> toOrderItems(ArrayList<ContentValues> items) {
        return copyContentValues(items);
    }

    /** The value under key as text (a missing value reads "null"). */
    public static String getString(ContentValues values, String key) {
        return String.valueOf(values.get(key));
    }

    /** Stores the amount computed under amountKey (AmountCalculator.calculate) in the row's column, as a number. */
    public static void putAmount(java.util.Map amounts, String amountKey, ContentValues row, String column) {
        // The map's value must read as a number. A missing key becomes the text "null", and
        // Double.parseDouble throws on it.
        row.put(column, Double.valueOf(Double.parseDouble(String.valueOf(amounts.get(amountKey)))));
    }

    /**
     * The time charge of a time-sold item (MM_ITEMSALETYPE 1) ordered at OH_INDT (yyyyMMddHHmmss):
     * the first MM_BASETIME minutes are included, every started MM_ADDTIME minutes after that add
     * MM_OVERAMT. 0 while within the base time or when a value cannot be read.
     */
    public static int timeChargeAmount(ContentValues row) {
        try {
            String inDate = String.valueOf(row.get("OH_INDT"));
            // Only the first 14 characters of OH_INDT are parsed, so trailing parts are ignored.
            // Elapsed time is counted in whole minutes, rounded down by toMinutes.
            java.time.LocalDateTime start = java.time.LocalDateTime.parse(inDate.substring(0, 14),
                    java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            long elapsed = java.time.Duration.between(start, java.time.LocalDateTime.now()).toMinutes();
            // Unlike calculateOverAmount, values such as "60.0" are accepted here and truncated to
            // int. Any read or parse failure is caught below and gives 0 instead of throwing.
            int baseTime = (int) Double.parseDouble(String.valueOf(row.get("MM_BASETIME")));
            int addTime = (int) Double.parseDouble(String.valueOf(row.get("MM_ADDTIME")));
            int overAmount = (int) Double.parseDouble(String.valueOf(row.get("MM_OVERAMT")));
            // The addTime check keeps the block division below from dividing by zero.
            if (elapsed <= baseTime || addTime <= 0) {
                return 0;
            }
            // Integer ceiling division. With elapsed 100, base 60 and add time 30, (40 + 29) / 30
            // = 2 blocks, so the charge is 2 × MM_OVERAMT.
            long blocks = (elapsed - baseTime + addTime - 1) / addTime;
            return (int) (blocks * overAmount);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The NO_SEQ lookup of a sale by its first order time (NO_INDT holds that time as it is). */
    public static ContentValues parseTime(String orderTime) {
        ContentValues values = new ContentValues();
        values.put("NO_INDT", orderTime);
        return values;
    }

    /**
     * A card number as the payment history shows it: the first 6 and the last 4 characters, the
     * ones between as '*'. A number of 10 characters or fewer is returned as it is.
     */
    public static String maskCardNumber(String cardNo) {
        if (cardNo == null || cardNo.length() <= 10) {
            return cardNo;
        }
        StringBuilder masked = new StringBuilder(cardNo.substring(0, 6));
        // "1234567890123456" gives "123456******3456". An 11-character number gets a single '*'.
        for (int i = 6; i < cardNo.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(cardNo.substring(cardNo.length() - 4)).toString();
    }

    /** A part of the current 14-digit time (CommonUtil.getCodeSubstring), as the easy-pay reply handler names it. */
    public static String substring(int start, int end, String message) {
        return CommonUtil.getCodeSubstring(start, end, message);
    }
}
