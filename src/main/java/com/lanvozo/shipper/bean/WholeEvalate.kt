/*
 * Wraps a single list of EvaluateStrBean items as templateContent.
 */
package com.lanvozo.shipper.bean

data class WholeEvalate(val templateContent: List<EvaluateStrBean>)
