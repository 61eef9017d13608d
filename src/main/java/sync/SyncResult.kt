package sync

import android.content.ContentValues

/** The answer of one request an order POS sends to the main POS. */
sealed class SyncResult

class SyncSuccess<T>(@JvmField val data: T) : SyncResult()

class SyncFailure @JvmOverloads constructor(
    @JvmField val message: String,
    @JvmField val error: Throwable? = null
) : SyncResult()

/** The main POS answered MAIN_POS_PING: its address, store and the time its master data last changed. */
class PingResult(@JvmField val ip: String, @JvmField val storeCode: String, @JvmField val masterSyncTime: String)

/** Rows of one master or order table from the main POS, all of one brand and store. */
class OrderDataResult(
    @JvmField val type: OrderType,
    @JvmField val rows: ArrayList<ContentValues>,
    @JvmField val brandCode: String,
    @JvmField val storeCode: String
) {
    /** The keys the order tables are replaced under: brand (key1) and store (key2). */
    @JvmField
    val key1: String = brandCode

    @JvmField
    val key2: String = storeCode

    /** The rows (the same list), under the name the order-history save reads. */
    @JvmField
    val orders: ArrayList<ContentValues> = rows
}

/** The main POS's business state (MAIN_POS_BUSINESS_STATE): open or not, open date, shift and start. */
class BusinessInfo(
    @JvmField val open: Boolean,
    @JvmField val openDate: String,
    @JvmField val shift: String,
    @JvmField val openStart: String,
    @JvmField val storeCode: String
)

/**
 * The data an order POS takes from the main POS: the request DIV, a label for messages, the
 * table's brand and store columns and a column every row must fill, and whether none is an answer.
 */
enum class OrderType(
    @JvmField val div: String,
    @JvmField val label: String,
    @JvmField val codeKey: String,
    @JvmField val storeKey: String,
    @JvmField val extraKey: String,
    @JvmField val allowEmpty: Boolean
) {
    // The main POS keeps its store in settings (login, StoreConfig): nothing it downloads fills
    // MST_STORE, and PosOrderStore.replaceStore keeps the order POS's row when none comes.
    STORE("MAIN_POS_STORE", "가맹점정보", "MS_BRAND", "MS_STORE", "MS_NAME", true),
    ITEM_GROUP("MAIN_POS_ITEM_GROUP", "상품분류", "MG_BRAND", "MG_STORE", "MG_CODE", false),
    ITEM("MAIN_POS_ITEM", "상품", "MM_BRAND", "MM_STORE", "MM_CODE", false),
    SET_MENU("MAIN_POS_SET_MENU", "상품 옵션 연결정보", "MS_BRAND", "MS_STORE", "MS_ITEMCODE", true),
    CHOICE_MENU("MAIN_POS_CHOICE_MENU", "상품 옵션 상세정보", "MS_BRAND", "MS_STORE", "MS_MENUCODE", true),
    TABLE("MAIN_POS_TABLE", "테이블", "TB_BRAND", "TB_STORE", "TB_TIDX", true),
    ORDER_HEADER("MAIN_POS_ORDER_HEADER", "진행 주문 헤더", "OH_BRAND", "OH_STORE", "OH_TIDX", true),
    ORDER_DETAIL("MAIN_POS_ORDER_DETAIL", "진행 주문 상세", "OD_BRAND", "OD_STORE", "OD_ITEMCD", true),
    ORDER_PAYMENT("MAIN_POS_ORDER_PAYMENT", "진행 주문 결제정보", "OP_BRAND", "OP_STORE", "OP_PAYDIV", true),
    ORDER_PRINT("MAIN_POS_ORDER_PRINT", "주문 출력내역", "LO_BRAND", "LO_STORE", "LO_ORDER", true)
}
