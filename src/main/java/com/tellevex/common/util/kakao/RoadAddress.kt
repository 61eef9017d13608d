/*
 * Holds the road-address block nested in a Document, filled from JSON by Gson through each
 * @SerializedName key.
 */
package com.tellevex.common.util.kakao

import com.google.gson.annotations.SerializedName

/**
 * All twelve properties default to empty strings, so Kotlin generates a no-argument constructor
 * and missing keys read as ""; the _yn flag and number-like fields such as zone_no, x and y stay
 * raw strings for callers to interpret.
 */
data class RoadAddress(
    @SerializedName("address_name") val address_name: String = "",
    @SerializedName("building_name") val building_name: String = "",
    @SerializedName("main_building_no") val main_building_no: String = "",
    @SerializedName("region_1depth_name") val region_1depth_name: String = "",
    @SerializedName("region_2depth_name") val region_2depth_name: String = "",
    @SerializedName("region_3depth_name") val region_3depth_name: String = "",
    @SerializedName("road_name") val road_name: String = "",
    @SerializedName("sub_building_no") val sub_building_no: String = "",
    @SerializedName("underground_yn") val underground_yn: String = "",
    @SerializedName("x") val x: String = "",
    @SerializedName("y") val y: String = "",
    @SerializedName("zone_no") val zone_no: String = ""
)
