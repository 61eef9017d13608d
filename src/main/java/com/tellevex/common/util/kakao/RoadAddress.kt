package com.tellevex.common.util.kakao

import E4.b_2

/**
 * Every field defaults to an empty string. Building numbers, coordinates and the underground_yn
 * flag are kept as text, so callers must parse or compare them.
 */
data class RoadAddress(
    @b_2("address_name") val address_name: String = "",
    @b_2("building_name") val building_name: String = "",
    @b_2("main_building_no") val main_building_no: String = "",
    @b_2("region_1depth_name") val region_1depth_name: String = "",
    @b_2("region_2depth_name") val region_2depth_name: String = "",
    @b_2("region_3depth_name") val region_3depth_name: String = "",
    @b_2("road_name") val road_name: String = "",
    @b_2("sub_building_no") val sub_building_no: String = "",
    @b_2("underground_yn") val underground_yn: String = "",
    @b_2("x") val x: String = "",
    @b_2("y") val y: String = "",
    @b_2("zone_no") val zone_no: String = ""
)
