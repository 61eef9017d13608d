package result;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.download.SalesDataUtils;

/**
 * The answers the main POS sends over its socket (PaymentMessages.handleRequest):
 * {"return":[{return_cd, return_msg, return_cnt}]} with a "result", and the sale amount as the
 * whole won the reservation holds.
 */
public final class AmountRounder {
   /** {"return":[{return_cd, return_msg, return_cnt}]}, with "result" when data is not empty. */
   public static String resultResponse(String code, String message, String count, String data) {
      JsonObject status = new JsonObject();
      status.addProperty("return_cd", code);
      status.addProperty("return_msg", message);
      status.addProperty("return_cnt", count);
      JsonArray statusList = new JsonArray();
      statusList.add(status);
      JsonObject root = new JsonObject();
      root.add("return", statusList);
      if (data != null && !data.isEmpty()) {
         root.addProperty("result", data);
      }
      return root.toString();
   }

   /** A success answer whose "result" is the rows, counted in return_cnt. */
   public static String listResponse(ArrayList rows) {
      return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"" + rows.size()
            + "\"}], \"result\":" + SalesDataUtils.toJsonArray(rows) + "}";
   }

   public static String objectResponse(JsonObject result) {
      return "{\"return\":[{\"return_cd\":\"00000000\",\"return_msg\":\"success\",\"return_cnt\":\"1\"}], \"result\":" + result + "}";
   }

   public static int round(double amount) {
      return kotlin.math.MathKt.roundToInt(amount);
   }
}
