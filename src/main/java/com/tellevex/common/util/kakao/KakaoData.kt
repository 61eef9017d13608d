package com.tellevex.common.util.kakao

import E4.b_2

/**
 * Defaults to an empty list rather than null, so callers must still handle zero documents.
 */
data class KakaoData(
    @b_2("documents") val documents: List<Document> = listOf()
)
