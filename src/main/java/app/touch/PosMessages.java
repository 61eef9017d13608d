/*
 * Supplies the user-interface text for the point-of-sale screens in one of two languages,
 * overriding the AppUtils message methods. Each method tests the language field on its own, so
 * zero gives English and any other value gives Korean. The field is final and nothing else is
 * stored, so calls can come in any order and one instance never changes language. Several methods
 * share text in one language but not in the other. Callers that compare returned strings, or build
 * sentences from them, must allow for this.
 */
package app.touch;

import app.pos.AppUtils;

public final class PosMessages extends AppUtils {
    /**
     * Set once by the constructor. For example 0 gives "Cancel approval" from cancelApproval,
     * while 1 or -1 both give the Korean text. To switch language, create a new PosMessages.
     */
    public final int language;

    public PosMessages(int language) {
        // Passes the fixed constant 21 to the AppUtils constructor before the language is stored;
        // the language value plays no part in that call.
        super(21);
        this.language = language;
    }

    @Override
    public String integratedPay() {
        return (this.language != 0) ? "간편결제" : "Integrated Pay";
    }

    @Override
    public String upfront() {
        // In English this returns an empty string, so only the Korean interface shows a label
        // here.
        return (this.language != 0) ? "전취" : "";
    }

    @Override
    public String simple() {
        return (this.language != 0) ? "간편" : "Simple";
    }

    @Override
    public String noGroup() {
        return (this.language != 0) ? "미그룹" : "NoGroup";
    }

    @Override
    public String selectMenu() {
        return (this.language != 0) ? "상품을 선택해주세요." : "Please select a menu.";
    }

    @Override
    public String add() {
        return (this.language != 0) ? "추가" : "Add";
    }

    @Override
    public String selectTableThenOrder() {
        return (this.language != 0) ? "테이블을 선택 후 주문하기를 눌러주세요." : "Please select a table and then press Order.";
    }

    @Override
    public String selectOrderedTable() {
        return (this.language != 0) ? "주문된 테이블을 선택해주세요." : "Please select an ordered table.";
    }

    @Override
    public String hasPaymentRecord() {
        return (this.language != 0) ? "결제내역이 있습니다" : "There is a payment record";
    }

    @Override
    public String confirmDeleteTable() {
        // The Korean text begins with an object particle, so it reads correctly only after the
        // caller puts a table name in front of it. The English text is a complete question on its
        // own.
        return (this.language != 0) ? "을(를) 삭제하시겠습니까？\n(테이블 삭제시 해당 테이블 주문도 함께 삭제됩니다.)" : "Are you sure you want to delete the table?\n(If you delete the table, the order for that table will also be deleted.)";
    }

    @Override
    public String confirmDeleteZone() {
        return (this.language != 0) ? "구역을 삭제하시겠습니까?\n(주문 정보가 모두 삭제됩니다.)" : "Are you sure you want to delete the zone?\n(All order information will be deleted.)";
    }

    @Override
    public String edit() {
        return (this.language != 0) ? "수정" : "Edit";
    }

    @Override
    public String delete() {
        // Delete, save, cancel, confirm and order return upper-case English labels, while most
        // other labels here are mixed case.
        return (this.language != 0) ? "삭제" : "DELETE";
    }

    @Override
    public String save() {
        return (this.language != 0) ? "저장" : "SAVE";
    }

    @Override
    public String cancel() {
        return (this.language != 0) ? "취소" : "CANCEL";
    }

    @Override
    public String payment() {
        return (this.language != 0) ? "결제" : "Payment";
    }

    @Override
    public String remainingAmount() {
        return (this.language != 0) ? "남은 금액" : "Remaining";
    }

    @Override
    public String cardPayment() {
        return (this.language != 0) ? "카드 결제" : "Credit card payment";
    }

    @Override
    public String cashPayment() {
        return (this.language != 0) ? "현금 결제" : "Cash payment";
    }

    @Override
    public String complex() {
        return (this.language != 0) ? "복합" : "Complex";
    }

    @Override
    public String zone() {
        return (this.language != 0) ? "구역" : "Zone";
    }

    @Override
    public String move() {
        return (this.language != 0) ? "이동" : "Move";
    }

    @Override
    public String confirmPrintInterimBill() {
        return (this.language != 0) ? "중간계산서를 출력 하시겠습니까?" : "Are you sure you want to print out your interim bill?";
    }

    @Override
    public String order() {
        return (this.language != 0) ? "주문하기" : "ORDER";
    }

    @Override
    public String unclassified() {
        return (this.language != 0) ? "미분류" : "Unclassified";
    }

    @Override
    public String searchAgain() {
        return (this.language != 0) ? "다시 검색" : "Search Again";
    }

    @Override
    public String confirmDeleteCategory() {
        // The Korean text adds a second line warning that the products under the category are
        // deleted too. The English text carries only the question.
        return (this.language != 0) ? "카테고리를 삭제하시겠습니까?\n(하위의 상품도 모두 삭제됩니다.)" : "Are you sure you want to delete the category?";
    }

    @Override
    public String confirmDeleteProduct() {
        return (this.language != 0) ? "선택하신 상품을 삭제하시겠습니까?" : "Are you sure you want to delete the selected product?";
    }

    @Override
    public String confirmHoldItem() {
        return (this.language != 0) ? "상품을 임시 저장 하시겠습니까?" : "Are you sure you want to hold the selected item?";
    }

    @Override
    public String errorOccurred() {
        return (this.language != 0) ? "오류가 발생하였습니다" : "An error has occurred";
    }

    @Override
    public String itemOnHold() {
        return (this.language != 0) ? "임시 저장 되었습니다." : "Your item has been placed on hold";
    }

    @Override
    public String tokenUpdateFailed() {
        return (this.language != 0) ? "토큰 업데이트에 실패하였습니다" : "Failed to update token";
    }

    @Override
    public String printingFailed() {
        return (this.language != 0) ? "출력에 실패하였습니다" : "Printing failed";
    }

    @Override
    public String holdError() {
        return (this.language != 0) ? "임시 저장 중 오류가 발생하였습니다" : "An error occurred while holding";
    }

    @Override
    public String orderPrinting() {
        return (this.language != 0) ? "주문서를 출력 중입니다" : "Order is being printed";
    }

    @Override
    public String receiptPrinting() {
        return (this.language != 0) ? "영수증 인쇄중입니다" : "Receipt printing";
    }

    @Override
    public String receiptPrintingInProgress() {
        return (this.language != 0) ? "영수증을 출력 중입니다" : "Receipt is being printed";
    }

    @Override
    public String initializingPrinter() {
        return (this.language != 0) ? "프린터 초기화중입니다." : "Initializing printer.";
    }

    @Override
    public String solarType() {
        return (this.language != 0) ? "양력" : "SolarType";
    }

    @Override
    public String confirm() {
        return (this.language != 0) ? "확인" : "CONFIRM";
    }

    @Override
    public String etc() {
        return (this.language != 0) ? "기타" : "Etc";
    }

    @Override
    public String card() {
        return (this.language != 0) ? "카드" : "Card";
    }

    @Override
    public String cash() {
        return (this.language != 0) ? "현금" : "Cash";
    }

    @Override
    public String applyingTouchkeyData() {
        return (this.language != 0) ? "터치키 데이터 적용중" : "Applying touchkey data";
    }

    @Override
    public String merchantDownloading() {
        return (this.language != 0) ? "가맹점 다운로드를 진행합니다." : "Proceeding with merchant download.";
    }

    @Override
    public String merchantDownloadFailed() {
        return (this.language != 0) ? "가맹점 다운로드에 실패하였습니다." : "Failed to download merchant information.";
    }

    @Override
    public String tryAgainLater() {
        return (this.language != 0) ? "잠시 후 다시 시도해 주세요." : "Please try again later.";
    }

    @Override
    public String latestVersion() {
        return (this.language != 0) ? "최신버전" : "Latest version";
    }

    @Override
    public String downloadingLatestVersion() {
        // As with upfront, English returns an empty string, so the progress text appears only in
        // Korean.
        return (this.language != 0) ? "최신버전을 다운로드 중입니다" : "";
    }

    @Override
    public String saleOnly() {
        return (this.language != 0) ? "판매 상태인 경우만 가능합니다" : "Only available in the case of sale";
    }

    @Override
    public String enterAmountMessage() {
        return (this.language != 0) ? "금액을 입력해 주세요" : "Please enter the amount.";
    }

    @Override
    public String confirmQuitPos() {
        return (this.language != 0) ? "POS를 종료하시겠습니까?" : "Are you sure you want to quit POS?";
    }

    @Override
    public String hourUnit() {
        // hourSuffix returns the same Korean text but a lower-case "h" in English, so the two are
        // not interchangeable in English layouts.
        return (this.language != 0) ? "시" : "H";
    }

    @Override
    public String change() {
        return (this.language != 0) ? "거스름 액" : "Change";
    }

    @Override
    public String checkMessage() {
        return (this.language != 0) ? "메세지를 확인해주세요" : "Please check the message";
    }

    @Override
    public String cancelApproval() {
        // In Korean this returns the same word as cancel(), so the two cases can be told apart
        // only in English.
        return (this.language != 0) ? "취소" : "Cancel approval";
    }

    @Override
    public String returnsReceipt() {
        return (this.language != 0) ? "반품 영수증 입니다" : "This is a returns receipt";
    }

    @Override
    public String saveFailed() {
        return (this.language != 0) ? "저장에 실패했습니다" : "Failed to save";
    }

    @Override
    public String enrollment() {
        return (this.language != 0) ? "등록" : "Enrollment";
    }

    @Override
    public String confirmReturn() {
        return (this.language != 0) ? "반품 하시겠습니까?" : "Would you like to return it?";
    }

    @Override
    public String newMemberRegistration() {
        return (this.language != 0) ? "신규 회원 등록" : "New member registration";
    }

    @Override
    public String saveSucceeded() {
        return (this.language != 0) ? "저장에 성공했습니다" : "Saved successfully";
    }

    @Override
    public String discountExceedsAmount() {
        return (this.language != 0) ? "받을금액보다 할인금액이 더 많습니다" : "The discount amount is more than the amount to be received.";
    }

    @Override
    public String processingError() {
        return (this.language != 0) ? "처리도중 오류가 발생했습니다." : "There was an error during processing";
    }

    @Override
    public String transfer() {
        return (this.language != 0) ? "이체" : "Transfer";
    }

    @Override
    public String returnItem() {
        return (this.language != 0) ? "반품" : "Return";
    }

    @Override
    public String returnedReceipt() {
        return (this.language != 0) ? "반품된 영수증 입니다" : "This is a returned receipt";
    }

    @Override
    public String point() {
        return (this.language != 0) ? "포인트" : "POINT";
    }

    @Override
    public String processedSuccessfully() {
        return (this.language != 0) ? "정상적으로 처리되었습니다." : "Successfully processed";
    }

    @Override
    public String closeBlockedByPayments() {
        return (this.language != 0) ? "결제내역이 있어 닫을 수 없습니다" : "Unable to close due to payment details";
    }

    @Override
    public String orderMemo() {
        return (this.language != 0) ? "주방메모" : "Order Memo";
    }

    @Override
    public String openParen() {
        // In Korean this pair returns words rather than bracket characters. Text built by wrapping
        // a value with openParen and closeParen therefore reads as a phrase in Korean and as a
        // bracketed value in English.
        return (this.language != 0) ? "외" : "(";
    }

    @Override
    public String closeParen() {
        return (this.language != 0) ? "건" : ")";
    }

    @Override
    public String orderSaveFailed() {
        return (this.language != 0) ? "주문저장에 실패하였습니다" : "Order storage failed";
    }

    @Override
    public String moveSeats() {
        // The English text is identical to move(), while the Korean text differs.
        return (this.language != 0) ? "이동합석" : "Move";
    }

    @Override
    public String noDataFound() {
        return (this.language != 0) ? "조회된 데이터가 없습니다" : "No data found";
    }

    @Override
    public String downloadFailed() {
        return (this.language != 0) ? "다운로드에 실패하였습니다." : "App Down Fail";
    }

    @Override
    public String notice() {
        return (this.language != 0) ? "알림" : "Notice";
    }

    @Override
    public String confirmDownload() {
        return (this.language != 0) ? "다운로드를 진행하시겠습니까?" : "Do you want to download?";
    }

    /**
     * Each of these app-not-found messages embeds a fixed app identifier that is the same in both
     * languages; only the surrounding sentence is translated.
     */
    @Override
    public String kisAppNotFound() {
        return (language != 0) ? "KIS-ANDAGT 앱을 찾을 수 없습니다." : "KIS-ANDAGT app not found.";
    }
    @Override
    public String niceAppNotFound() {
        return (language != 0) ? "NICE-AndNvCat 앱을 찾을 수 없습니다." : "NICE-AndNvCat app not found.";
    }
    @Override
    public String daouAppNotFound() {
        return (language != 0) ? "DAOU-DaouAP 앱을 찾을 수 없습니다." : "DAOU-DaouAP app not found.";
    }
    @Override
    public String kftcAppNotFound() {
        return (language != 0) ? "KFTC-MOBILE 앱을 찾을 수 없습니다." : "KFTC-MOBILE app not found.";
    }
    @Override
    public String kocesAppNotFound() {
        return (language != 0) ? "KOCES-KocesICAPP 앱을 찾을 수 없습니다." : "KOCES-KocesICAPP app not found.";
    }
    @Override
    public String ksnetAppNotFound() {
        return (language != 0) ? "KSNET-KSCAT 앱을 찾을 수 없습니다." : "KSNET-KSCAT app not found.";
    }
    @Override
    public String kovanAppNotFound() {
        return (language != 0) ? "KOVAN-VPOS 앱을 찾을 수 없습니다." : "The KOVAN-VPOS app could not be found.";
    }
    @Override
    public String easyPayment() {
        // The Korean text differs from integratedPay only by a space, while the English texts of
        // the two methods differ entirely.
        return (language != 0) ? "간편 결제" : "Pay payment";
    }
    @Override
    public String permissionDeniedNotice() {
        return (language != 0) ? "권한허가를 거부하면 이 서비스를 사용할 수 없습니다." : "If you reject permission, you can not use this service.";
    }
    @Override
    public String enterAmountHint() {
        // The English text equals enterAmountMessage; the Korean texts differ only in spacing and
        // final punctuation.
        return (language != 0) ? "금액을 입력해주세요." : "Please enter the amount.";
    }

    @Override
    public String spcAppNotFound() {
        return (language != 0) ? "SPC-O2VCAT 앱을 찾을 수 없습니다." : "SPC-O2VCAT app not found.";
    }

    public String cashReceipt() {
        return (this.language != 0) ? "현금영수증" : "Cash receipt";
    }

    @Override
    public String discountDisabledMessage() {
        return (this.language != 0) ? "할인을 적용할 수 없습니다." : "A discount cannot be applied.";
    }

    public String deleteSuccessMessage() {
        return (language != 0) ? "삭제되었습니다." : "Deleted.";
    }
    @Override
    public String deleteFailMessage() {
        return (language != 0) ? "삭제하지 못했습니다." : "Delete failed.";
    }
    @Override
    public String requestFailMessage() {
        return (language != 0) ? "요청을 처리하지 못했습니다." : "The request failed.";
    }
    @Override
    public String requestFailDetailMessage() {
        // This returns exactly the same text as tryAgainLater in both languages.
        return (language != 0) ? "잠시 후 다시 시도해 주세요." : "Please try again later.";
    }
    @Override
    public String hourSuffix() {
        return (language != 0) ? "시" : "h";
    }
    @Override
    public String noDataText() {
        return (language != 0) ? "데이터가 없습니다." : "No data.";
    }

    public String noCharge() {
        return (this.language != 0) ? "무과금" : "No charge";
    }

    @Override
    public String salesMemoTitle() {
        return (this.language != 0) ? "매출 전송 실패" : "Sales upload failed";
    }

    @Override
    public String salesMemoDetail() {
        // The detail text carries its own parentheses in both languages, so a caller that shows it
        // after salesMemoTitle should not add brackets.
        return (this.language != 0) ? "(네트워크 확인 후 재전송)" : "(check the network and resend)";
    }

    @Override
    public String interimBillTitle() {
        return (this.language != 0) ? "중간계산서" : "Interim bill";
    }

    public int getLanguageIndex() {
        // Returns the stored value unchanged rather than mapping it to 0 or 1. For example, 2 is
        // returned as 2 even though every message method treats it as Korean.
        return language;
    }
}
