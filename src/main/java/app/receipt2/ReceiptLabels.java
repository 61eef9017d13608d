/*
 * Supplies the fixed text printed on receipts, bills, order slips and card approval slips, in one
 * of three languages picked once by the integer passed to the constructor. Every overriding method
 * switches on that same language field, with one case for 0, one case for 1 and a default, so any
 * other code gets the Hangul text. Two methods return formatting data instead of words: a number
 * pattern for amounts and the name of a character encoding. The byte widths of many padded labels
 * line up only when they are encoded with that same encoding. An instance holds nothing but the
 * final language, so its methods can be called in any order and always return the same literal.
 */
package app.receipt2;

import app.rollout.JsonParser;

/**
 * Extends JsonParser and overrides methods inherited through it with final versions, so no
 * subclass can change any of this text.
 */
public final class ReceiptLabels extends JsonParser {
    // 0 = English, 1 = Japanese, anything else = Korean
    public final int language;

    /**
     * Accepts any int without a range check, so 2, -1 or 99 all reach the default branch of every
     * switch; because the field is final, an instance can never change language, and a new
     * instance is needed for another one.
     */
    public ReceiptLabels(int language) {
        // Runs before language is assigned, so if the supertype constructor calls any method below
        // it sees language at its default 0 and gets English text.
        super();
        this.language = language;
    }

    /**
     * Like every method below, case 0 and case 1 return directly and the default covers all other
     * codes, so dropping a case would silently yield Hangul text rather than fail.
     */
    @Override
    public final String taxFreeItemNote() {
        switch (this.language) {
            case 0:  return "Item is tax free.";
            case 1:  return "表示項目は免税品です";
            default: return "표시품목은 면세품목입니다.";
        }
    }

    /**
     * The trailing space pads the English label to eight characters; under encodingName(), where
     * kanji and Hangul take two bytes and ASCII one, 課 税 額 (three kanji, two spaces) and 공급가액
     * (four syllables) are eight bytes too, so trimming the space would break that equal width.
     */
    @Override
    public final String taxAmountLabel() {
        switch (this.language) {
            case 0:  return "AMT-TAX ";
            case 1:  return "課 税 額";
            default: return "공급가액";
        }
    }

    @Override
    public final String couponLabel() {
        switch (this.language) {
            case 0:  return "Coupon";
            case 1:  return "クーポン";
            default: return "쿠폰";
        }
    }

    @Override
    public final String kitchenOrderTitle() {
        switch (this.language) {
            case 0:  return "[ K I T C H E N O R D E R ]";
            case 1:  return "";
            default: return "[ 주 방 주 문 서 ]";
        }
    }

    @Override
    public final String couponNumberLabel() {
        switch (this.language) {
            case 0:  return "Coupon number";
            case 1:  return "クーポン番号";
            default: return "쿠폰번호";
        }
    }

    /**
     * AMT-FREE is already eight characters, so unlike the tax amount label it needs no padding to
     * match the eight-byte 免 税 額 and 면세가액.
     */
    @Override
    public final String taxFreeAmountLabel() {
        switch (this.language) {
            case 0:  return "AMT-FREE";
            case 1:  return "免 税 額";
            default: return "면세가액";
        }
    }

    /**
     * Shares its Japanese and Korean text with discountCodeLabel; only the English differs.
     */
    @Override
    public final String discountAmountLabel() {
        switch (this.language) {
            case 0:  return "DCAMT";
            case 1:  return "割引金額";
            default: return "할인금액";
        }
    }

    @Override
    public final String outputTimeLabel() {
        switch (this.language) {
            case 0:  return "OutputTime";
            case 1:  return "";
            default: return "출력시간";
        }
    }

    /**
     * Languages 0 and 1 return the same Latin title, so only the default branch is localized.
     */
    @Override
    public final String receiptTitle() {
        switch (this.language) {
            case 0:  return "[ R E C E I P T ]";
            case 1:  return "[ R E C E I P T ]";
            default: return "[ 영 수 증 ]";
        }
    }

    @Override
    public final String stampLabel() {
        switch (this.language) {
            case 0:  return "STAMP";
            case 1:  return "獲得内訳";
            default: return "적립내역";
        }
    }

    /**
     * One trailing space brings RECEIVE to eight characters, the byte width of the four
     * double-byte characters in お預り金 and 받은금액.
     */
    @Override
    public final String receivedAmountLabel() {
        switch (this.language) {
            case 0:  return "RECEIVE ";
            case 1:  return "お預り金";
            default: return "받은금액";
        }
    }

    @Override
    public final String easyPayLabel() {
        switch (this.language) {
            case 0:  return "easy";
            case 1:  return "";
            default: return "간편";
        }
    }

    /**
     * The Japanese and Korean notes spell the 8% rate inside the text while the English one does
     * not, so a rate change means editing at least those two literals.
     */
    @Override
    public final String reducedTaxItemNote() {
        switch (this.language) {
            case 0:  return "Item is tax reduce.";
            case 1:  return "印は軽減税率(8%)対象適用商品";
            default: return "표시는 경감세율(8%) 적용상품.";
        }
    }

    @Override
    public final String integratedPayLabel() {
        switch (this.language) {
            case 0:  return "Integrated Pay";
            case 1:  return "統合ペイ";
            default: return "간편결제";
        }
    }

    /**
     * All three titles are 32 bytes under encodingName(): the English one is 5 stars, 2 spaces,
     * REPRINT and 3 spaces, RECEIPT and 3 spaces, 5 stars, or 5+2+7+3+7+3+5; in the others each
     * spaced three-character word is 8 bytes, giving 5+2+8+2+8+2+5.
     */
    @Override
    public final String reprintTitle() {
        switch (this.language) {
            case 0:  return "*****  REPRINT   RECEIPT   *****";
            case 1:  return "*****  再 発 行  領 収 書  *****";
            default: return "*****  재 발 행  영 수 증  *****";
        }
    }

    @Override
    public final String electronicSlipNote() {
        switch (this.language) {
            case 0:  return "This is an electronic signature slip";
            case 1:  return "電子署名伝票です";
            default: return "전자서명 전표입니다";
        }
    }

    /**
     * Keeps the 32-byte total: RETURN has six letters, so four spaces follow where REPRINT had
     * three, and the 5-byte 返 品 and 반 품 are followed by five spaces to fill the same 10 bytes.
     */
    @Override
    public final String returnTitle() {
        switch (this.language) {
            case 0:  return "*****  RETURN    RECEIPT   *****";
            case 1:  return "*****  返 品     領 収 書  *****";
            default: return "*****  반 품     영 수 증  *****";
        }
    }

    @Override
    public final String otherPayLabel() {
        switch (this.language) {
            case 0:  return "Etc";
            case 1:  return "その他";
            default: return "기타";
        }
    }

    /**
     * RETURNED (8) plus 2 spaces fills the same 10 bytes as REPRINT plus 3, and 返 品 済 and 반 품 된
     * are 8 bytes plus 2 spaces, so this title is again 32 bytes.
     */
    @Override
    public final String returnedTitle() {
        switch (this.language) {
            case 0:  return "*****  RETURNED  RECEIPT   *****";
            case 1:  return "*****  返 品 済  領 収 書  *****";
            default: return "*****  반 품 된  영 수 증  *****";
        }
    }

    @Override
    public final String saleTimeLabel() {
        switch (this.language) {
            case 0:  return "Sale Time";
            case 1:  return "";
            default: return "판매시간";
        }
    }

    @Override
    public final String couponIssuedNote() {
        switch (this.language) {
            case 0:  return "Coupon has been issued.";
            case 1:  return "クーポンが発行されました。";
            default: return "쿠폰이 발행되었습니다.";
        }
    }

    /**
     * TOTAL plus three trailing spaces makes eight characters, matching the eight bytes of 合計金額
     * and 합계금액 under encodingName().
     */
    @Override
    public final String totalLabel() {
        switch (this.language) {
            case 0:  return "TOTAL   ";
            case 1:  return "合計金額";
            default: return "합계금액";
        }
    }

    @Override
    public final String kakaoPayLabel() {
        switch (this.language) {
            case 0:  return "Kakao Pay";
            case 1:  return "カカオページ";
            default: return "카카오페이";
        }
    }

    @Override
    public final String serviceLabel() {
        switch (this.language) {
            case 0:  return "SERVICE";
            case 1:  return "サービス";
            default: return "서비스";
        }
    }

    @Override
    public final String kioskLabel() {
        switch (this.language) {
            case 0:  return "Kiosk";
            case 1:  return "";
            default: return "키오스크";
        }
    }

    /**
     * The Japanese and Korean texts are three characters with single spaces, 3*2+2 = 8 bytes, as
     * are the forCustomerLabel counterparts, while the English texts are 9 and 12 characters.
     */
    @Override
    public final String forStoreLabel() {
        switch (this.language) {
            case 0:  return "For Store";
            case 1:  return "保 管 用";
            default: return "보 관 용";
        }
    }

    @Override
    public final String dineInLabel() {
        switch (this.language) {
            case 0:  return "Dine In";
            case 1:  return "店内利用";
            default: return "먹고가기";
        }
    }

    @Override
    public final String tableNameLabel() {
        switch (this.language) {
            case 0:  return "Table Name";
            case 1:  return "";
            default: return "테이블명";
        }
    }

    @Override
    public final String takeOutLabel() {
        switch (this.language) {
            case 0:  return "Take Out";
            case 1:  return "";
            default: return "포장";
        }
    }

    @Override
    public final String itemLabel() {
        switch (this.language) {
            case 0:  return "Item";
            case 1:  return "対象";
            default: return "대상";
        }
    }

    @Override
    public final String takeOutActionLabel() {
        switch (this.language) {
            case 0:  return "Take Out";
            case 1:  return "持ち帰り";
            default: return "포장하기";
        }
    }

    @Override
    public final String toReceiveLabel() {
        switch (this.language) {
            case 0:  return "TO RECEIVE";
            case 1:  return "請求金額";
            default: return "받을금액";
        }
    }

    @Override
    public final String membershipNumberLabel() {
        switch (this.language) {
            case 0:  return "Membership number";
            case 1:  return "会員番号";
            default: return "회원번호";
        }
    }

    /**
     * One trailing space brings BALANCE to eight characters, the byte width of the four
     * double-byte Japanese and Korean texts.
     */
    @Override
    public final String balanceLabel() {
        switch (this.language) {
            case 0:  return "BALANCE ";
            case 1:  return "総売上高";
            default: return "총매출액";
        }
    }

    /**
     * At 66 characters the English sentence is more than twice the 32-byte width of the reprint
     * and return titles.
     */
    @Override
    public final String merchantMissingNote() {
        switch (this.language) {
            case 0:  return "Merchant authentication code and merchant information are missing.";
            case 1:  return "加盟店の認証コードおよび加盟店情報がありません。";
            default: return "가맹점 인증 코드 및 가맹점 정보가 없습니다.";
        }
    }

    @Override
    public final String unitPriceLabel() {
        switch (this.language) {
            case 0:  return "Unit Price";
            case 1:  return "";
            default: return "단가";
        }
    }

    @Override
    public final String monthLabel() {
        switch (this.language) {
            case 0:  return "MONTH";
            case 1:  return "月";
            default: return "개월";
        }
    }

    /**
     * The English literal is padded to eight characters to match 消 費 税, whose three kanji and two
     * spaces are also eight bytes.
     */
    @Override
    public final String taxLabel() {
        switch (this.language) {
            case 0:  return "TAX     ";
            case 1:  return "消 費 税";
            default: return "부가세";
        }
    }

    @Override
    public final String discountLabel() {
        switch (this.language) {
            case 0:  return "D/C";
            case 1:  return "割引";
            default: return "할인";
        }
    }

    @Override
    public final String waitNumberLabel() {
        switch (this.language) {
            case 0:  return "WAIT NUMBER";
            case 1:  return "受付番号";
            default: return "대기번호";
        }
    }

    @Override
    public final String productLabel() {
        switch (this.language) {
            case 0:  return "ITEM";
            case 1:  return "商品";
            default: return "상품";
        }
    }

    @Override
    public final String firstOrderTimeLabel() {
        switch (this.language) {
            case 0:  return "FirstOrderTime";
            case 1:  return "";
            default: return "첫주문시간";
        }
    }

    /**
     * As with the other payment-service labels below, English and Japanese return the same Latin
     * name and only the default branch has its own text.
     */
    @Override
    public final String naverPayLabel() {
        switch (this.language) {
            case 0:  return "NAVERPAY";
            case 1:  return "NAVERPAY";
            default: return "네이버페이";
        }
    }

    @Override
    public final String orderNumberLabel() {
        switch (this.language) {
            case 0:  return "ORDER NO";
            case 1:  return "注文番号";
            default: return "주문번호";
        }
    }

    @Override
    public final String orderLabel() {
        switch (this.language) {
            case 0:  return "Order";
            case 1:  return "注文";
            default: return "주문";
        }
    }

    /**
     * T I M E with its trailing space is eight characters, the width of 注文日時 and 주문시간 at two bytes
     * per character.
     */
    @Override
    public final String orderTimeLabel() {
        switch (this.language) {
            case 0:  return "T I M E ";
            case 1:  return "注文日時";
            default: return "주문시간";
        }
    }

    /**
     * The English text is the same Order as orderLabel, while Japanese and Korean give a slip
     * title with spaces between the characters.
     */
    @Override
    public final String orderSlipTitle() {
        switch (this.language) {
            case 0:  return "Order";
            case 1:  return "注 文 書";
            default: return "주 문 서";
        }
    }

    @Override
    public final String pointLabel() {
        switch (this.language) {
            case 0:  return "POINT";
            case 1:  return "ポイント";
            default: return "포인트";
        }
    }

    @Override
    public final String additionalOrderLabel() {
        switch (this.language) {
            case 0:  return "Additional Order";
            case 1:  return "追加注文";
            default: return "추가주문";
        }
    }

    @Override
    public final String qrPaymentLabel() {
        switch (this.language) {
            case 0:  return "QR payment";
            case 1:  return "QR決済";
            default: return "QR결제";
        }
    }

    @Override
    public final String deliveryOrderLabel() {
        switch (this.language) {
            case 0:  return "Delivery Order";
            case 1:  return "配達注文";
            default: return "배달주문";
        }
    }

    /**
     * The Korean text writes QR in full-width letters, two bytes each in CP949 like the two Hangul
     * syllables, for eight bytes in all.
     */
    @Override
    public final String qrCodeLabel() {
        switch (this.language) {
            case 0:  return "QR CODE";
            case 1:  return "QRコード";
            default: return "ＱＲ코드";
        }
    }

    @Override
    public final String takeoutOrderLabel() {
        switch (this.language) {
            case 0:  return "Takeout Order";
            case 1:  return "お持ち帰り";
            default: return "포장주문";
        }
    }

    @Override
    public final String quantityLabel() {
        switch (this.language) {
            case 0:  return "QTY";
            case 1:  return "数量";
            default: return "수량";
        }
    }

    @Override
    public final String recalculateLabel() {
        switch (this.language) {
            case 0:  return "Recalculate";
            case 1:  return "返品再精算";
            default: return "반품재정산";
        }
    }

    @Override
    public final String ssgPayLabel() {
        switch (this.language) {
            case 0:  return "SSG Pay";
            case 1:  return "SSG Pay";
            default: return "SSG페이";
        }
    }

    @Override
    public final String returnOrderLabel() {
        switch (this.language) {
            case 0:  return "Return Order";
            case 1:  return "返品注文書";
            default: return "반품 주문서";
        }
    }

    @Override
    public final String stampSlipLabel() {
        switch (this.language) {
            case 0:  return "Stamp";
            case 1:  return "スタンプ";
            default: return "스탬프";
        }
    }

    @Override
    public final String cancelSeatLabel() {
        switch (this.language) {
            case 0:  return "Cancel Seat";
            case 1:  return "座席取消";
            default: return "좌석취소";
        }
    }

    @Override
    public final String storeNameLabel() {
        switch (this.language) {
            case 0:  return "StoreName";
            case 1:  return "";
            default: return "상호";
        }
    }

    @Override
    public final String moveSeatLabel() {
        switch (this.language) {
            case 0:  return "Move";
            case 1:  return "座席移動";
            default: return "이동합석";
        }
    }

    @Override
    public final String phoneCancelNote() {
        switch (this.language) {
            case 0:  return "receipt that has been tell cancelled";
            case 1:  return "電話キャンセル処理の領収書です";
            default: return "전화취소 처리된 신용카드 영수증입니다";
        }
    }

    @Override
    public final String returnLabel() {
        switch (this.language) {
            case 0:  return "Return";
            case 1:  return "返品";
            default: return "반품";
        }
    }

    @Override
    public final String tossPayLabel() {
        switch (this.language) {
            case 0:  return "Toss Pay";
            case 1:  return "Toss Pay";
            default: return "토스페이";
        }
    }

    @Override
    public final String cancelLabel() {
        switch (this.language) {
            case 0:  return "CANCEL";
            case 1:  return "取消";
            default: return "취소";
        }
    }

    @Override
    public final String transactionAmountLabel() {
        switch (this.language) {
            case 0:  return "TRAMT";
            case 1:  return "取引金額";
            default: return "거래금액";
        }
    }

    @Override
    public final String newLabel() {
        switch (this.language) {
            case 0:  return "NEW";
            case 1:  return "新規";
            default: return "신규";
        }
    }

    @Override
    public final String terminalNumberLabel() {
        switch (this.language) {
            case 0:  return "";
            case 1:  return "";
            default: return "단말기 번호";
        }
    }

    @Override
    public final String addLabel() {
        switch (this.language) {
            case 0:  return "ADD";
            case 1:  return "追加";
            default: return "추가";
        }
    }

    @Override
    public final String aliPayLabel() {
        switch (this.language) {
            case 0:  return "Ali Pay";
            case 1:  return "Ali Pay";
            default: return "알리페이";
        }
    }

    @Override
    public final String weChatPayLabel() {
        switch (this.language) {
            case 0:  return "WeChat Pay";
            case 1:  return "WeChat Pay";
            default: return "위챗페이";
        }
    }

    @Override
    public final String oneOffLabel() {
        switch (this.language) {
            case 0:  return "ONEOFF";
            case 1:  return "一時払";
            default: return "일시불";
        }
    }

    /**
     * The pattern follows java.text.DecimalFormat syntax: if formatted with it, 1234.5 becomes
     * 1,234.50 for language 0, while the other two patterns have no fraction digits, so 1234
     * becomes 1,234 and any fraction is rounded away.
     */
    @Override
    public final String amountPattern() {
        switch (this.language) {
            case 0:  return "#,##0.00";
            case 1:  return "#,##0";
            default: return "#,##0";
        }
    }

    @Override
    public final String zeroPayLabel() {
        switch (this.language) {
            case 0:  return "ZEROPAY";
            case 1:  return "ZEROPAY";
            default: return "제로페이";
        }
    }

    @Override
    public final String amountLabel() {
        switch (this.language) {
            case 0:  return "AMT";
            case 1:  return "金額";
            default: return "금액";
        }
    }

    @Override
    public final String paycoLabel() {
        switch (this.language) {
            case 0:  return "PAYCO";
            case 1:  return "PAYCO";
            default: return "페이코";
        }
    }

    @Override
    public final String appCardLabel() {
        switch (this.language) {
            case 0:  return "App Card";
            case 1:  return "App Card";
            default: return "앱카드";
        }
    }

    /**
     * The Japanese text uses half-width katakana, one byte per character in CP932, so its ten
     * characters take 10 bytes, where the eight full-width characters of the same word would take
     * 16.
     */
    @Override
    public final String creditCardLabel() {
        switch (this.language) {
            case 0:  return "Credit card";
            case 1:  return "ｸﾚｼﾞｯﾄｶｰﾄﾞ";
            default: return "신용카드";
        }
    }

    /**
     * The Hangul texts of this and the other approval and card-number labels put spaces between
     * four syllables, 4*2+3 = 11 bytes in CP949, while the Japanese ones are unspaced eight-byte
     * words.
     */
    @Override
    public final String approvedAmountLabel() {
        switch (this.language) {
            case 0:  return "APPRAMT";
            case 1:  return "承認金額";
            default: return "승 인 금 액";
        }
    }

    /**
     * Matches pointLabel except that the Hangul text is spaced out, three syllables and two
     * spaces, eight bytes in CP949.
     */
    @Override
    public final String memberPointLabel() {
        switch (this.language) {
            case 0:  return "POINT";
            case 1:  return "ポイント";
            default: return "포 인 트";
        }
    }

    @Override
    public final String approvalNumberLabel() {
        switch (this.language) {
            case 0:  return "APPRNO";
            case 1:  return "承認番号";
            default: return "승 인 번 호";
        }
    }

    @Override
    public final String couponDiscountLabel() {
        switch (this.language) {
            case 0:  return "COUPON";
            case 1:  return "クーポン";
            default: return "할인쿠폰";
        }
    }

    @Override
    public final String approvalAgencyLabel() {
        switch (this.language) {
            case 0:  return "Approval agency";
            case 1:  return "承認機関";
            default: return "승인기관";
        }
    }

    @Override
    public final String paymentMethodLabel() {
        switch (this.language) {
            case 0:  return "Payment method";
            case 1:  return "決済手段";
            default: return "결제수단";
        }
    }

    @Override
    public final String approvalTimeLabel() {
        switch (this.language) {
            case 0:  return "APPRTIME";
            case 1:  return "承認時間";
            default: return "승 인 시 간";
        }
    }

    @Override
    public final String cancelAllLabel() {
        switch (this.language) {
            case 0:  return "AllCancel";
            case 1:  return "";
            default: return "전 체 취 소";
        }
    }

    @Override
    public final String approveLabel() {
        switch (this.language) {
            case 0:  return "APPROVE";
            case 1:  return "承認";
            default: return "승인";
        }
    }

    @Override
    public final String billTitle() {
        switch (this.language) {
            case 0:  return "[ B I L L ]";
            case 1:  return "[ B I L L ]";
            default: return "[ 계 산 서 ]";
        }
    }

    /**
     * Returns exactly the same three strings as cancelLabel, yet the two are separate, so either
     * can change without affecting the other.
     */
    @Override
    public final String cancelStatusLabel() {
        switch (this.language) {
            case 0:  return "CANCEL";
            case 1:  return "取消";
            default: return "취소";
        }
    }

    @Override
    public final String billNumberLabel() {
        switch (this.language) {
            case 0:  return "Bill No";
            case 1:  return "";
            default: return "영수번호";
        }
    }

    @Override
    public final String cardLabel() {
        switch (this.language) {
            case 0:  return "Card";
            case 1:  return "カード";
            default: return "카드";
        }
    }

    @Override
    public final String ceoLabel() {
        switch (this.language) {
            case 0:  return "CEO";
            case 1:  return "CEO";
            default: return "대표자";
        }
    }

    @Override
    public final String cardNumberLabel() {
        switch (this.language) {
            case 0:  return "CARDNO";
            case 1:  return "CARD番号";
            default: return "카 드 번 호";
        }
    }

    @Override
    public final String businessNumberLabel() {
        switch (this.language) {
            case 0:  return "BUSINEESS NUMBER";
            case 1:  return "BUSINEESS NUMBER";
            default: return "사업자번호";
        }
    }

    @Override
    public final String cashLabel() {
        switch (this.language) {
            case 0:  return "Cash";
            case 1:  return "現金";
            default: return "현금";
        }
    }

    /**
     * CHANGE plus two spaces is eight characters, like お 釣 り and 거 스 름, three double-byte
     * characters with single spaces between them.
     */
    @Override
    public final String changeLabel() {
        switch (this.language) {
            case 0:  return "CHANGE  ";
            case 1:  return "お 釣 り";
            default: return "거 스 름";
        }
    }

    @Override
    public final String cashReceiptNumberLabel() {
        switch (this.language) {
            case 0:  return "CashReceiptNumber";
            case 1:  return "";
            default: return "확 인 번 호";
        }
    }

    @Override
    public final String forCustomerLabel() {
        switch (this.language) {
            case 0:  return "For Customer";
            case 1:  return "お客様用";
            default: return "고 객 용";
        }
    }

    /**
     * The charset has to fit the script of the labels: ISO-8859-1 is a single-byte Latin set that
     * cannot hold the kanji, kana or Hangul returned for language 1 and the default, so those get
     * double-byte code pages, and every byte width noted on the padded labels depends on this
     * pairing.
     */
    @Override
    public final String encodingName() {
        switch (this.language) {
            case 0:  return "ISO-8859-1";
            case 1:  return "CP932";
            default: return "CP949";
        }
    }

    /**
     * DC with six trailing spaces is eight characters, matching the eight-byte 割引金額 and 할인금액 that
     * this method shares with discountAmountLabel.
     */
    @Override
    public final String discountCodeLabel() {
        switch (this.language) {
            case 0:  return "DC      ";
            case 1:  return "割引金額";
            default: return "할인금액";
        }
    }

    /**
     * Returns a full prompt sentence rather than a label, asking for the store name first; the
     * generic name is fixed by the supertype method it overrides.
     */
    @Override
    public final String getMessage() {
        switch (this.language) {
            case 0:  return "Enter the store name first.";
            case 1:  return "店舗名を入力してください。";
            default: return "매장명을 먼저 입력해 주세요.";
        }
    }
}
