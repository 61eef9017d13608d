/*
 * One entry of the parsed response list, pairing an optional Address and RoadAddress with its own
 * name, type and coordinates.
 */
package com.tellevex.common.util.kakao

import com.google.gson.annotations.SerializedName

/**
 * Both nested blocks default to null, so callers must null-check them.
 */
data class Document(
    @SerializedName("address") val address: Address? = null,
    @SerializedName("address_name") val address_name: String = "",
    @SerializedName("address_type") val address_type: String = "",
    @SerializedName("road_address") val road_address: RoadAddress? = null,
    @SerializedName("x") val x: String = "",
    @SerializedName("y") val y: String = ""
)
