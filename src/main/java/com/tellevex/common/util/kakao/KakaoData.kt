/*
 * Top-level Gson target; documents defaults to an empty list when absent.
 */
package com.tellevex.common.util.kakao

import com.google.gson.annotations.SerializedName

data class KakaoData(
    @SerializedName("documents") val documents: List<Document> = listOf()
)
