package com.tellevex.common.util.kakao

import E4.b_2

/**
 * Both nested addresses default to null. Check each before use, since either one may be absent.
 */
data class Document(
    @b_2("address") val address: Address? = null,
    @b_2("address_name") val address_name: String = "",
    @b_2("address_type") val address_type: String = "",
    @b_2("road_address") val road_address: RoadAddress? = null,
    @b_2("x") val x: String = "",
    @b_2("y") val y: String = ""
)
