package com.lanvozo.shipper.bean

/**
 * Account-opening progress; all fields are non-null, so deserialized data must supply each one.
 */
data class XishangStepBean(
    val openStage: Int,// 开户流程阶段
    val subOpenStage: String,// 开户流程子阶段
    val openStageStr: String,// 开户流程阶段
    val errorMessage: String,// 错误信息
    val verifyDeadLine: String,// 验证截止时间
    val enterpriseWalletBindCard: EnterpriseWalletBindCard,// 绑定对公账户信息
)
