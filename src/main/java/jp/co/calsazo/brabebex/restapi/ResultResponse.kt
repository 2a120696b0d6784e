package jp.co.calsazo.brabebex.restapi

import jp.co.calsazo.brabebex.model.EmptyResponseDTO

/**
 * The backend's answer to every API call: `{"code": ..., "message": ..., "data": ...}`. data is
 * null when the answer carries none.
 */
class ResultResponse<T>(
    code: Int = 0,
    message: String = "",
    val data: T? = null
) : EmptyResponseDTO(code, message)
