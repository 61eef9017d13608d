/*
 * Holds one address block from a JSON response, with Gson mapping each snake_case JSON key onto
 * the property of the same name.
 */
package com.tellevex.common.util.kakao

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so Kotlin generates a no-argument constructor and a
 * key missing from the JSON reads as "" rather than null; x and y stay strings, so callers must
 * parse them for numeric use.
 */
data class Address(
    @SerializedName("address_name") val address_name: String = "",
    @SerializedName("b_code") val b_code: String = "",
    @SerializedName("h_code") val h_code: String = "",
    @SerializedName("main_address_no") val main_address_no: String = "",
    @SerializedName("mountain_yn") val mountain_yn: String = "",
    @SerializedName("region_1depth_name") val region_1depth_name: String = "",
    @SerializedName("region_2depth_name") val region_2depth_name: String = "",
    @SerializedName("region_3depth_h_name") val region_3depth_h_name: String = "",
    @SerializedName("region_3depth_name") val region_3depth_name: String = "",
    @SerializedName("sub_address_no") val sub_address_no: String = "",
    @SerializedName("x") val x: String = "",
    @SerializedName("y") val y: String = ""
)
