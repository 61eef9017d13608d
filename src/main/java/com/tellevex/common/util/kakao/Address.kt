package com.tellevex.common.util.kakao

import E4.b_2

/**
 * Every field defaults to an empty string. The coordinates x and y and the mountain_yn flag are
 * kept as text, so callers must parse or compare them.
 */
data class Address(
    @b_2("address_name") val address_name: String = "",
    @b_2("b_code") val b_code: String = "",
    @b_2("h_code") val h_code: String = "",
    @b_2("main_address_no") val main_address_no: String = "",
    @b_2("mountain_yn") val mountain_yn: String = "",
    @b_2("region_1depth_name") val region_1depth_name: String = "",
    @b_2("region_2depth_name") val region_2depth_name: String = "",
    @b_2("region_3depth_h_name") val region_3depth_h_name: String = "",
    @b_2("region_3depth_name") val region_3depth_name: String = "",
    @b_2("sub_address_no") val sub_address_no: String = "",
    @b_2("x") val x: String = "",
    @b_2("y") val y: String = ""
)
