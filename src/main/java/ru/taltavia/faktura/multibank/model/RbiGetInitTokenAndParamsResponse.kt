package ru.taltavia.faktura.multibank.model

/**
 * What the bank gives to start identity verification: the bank's name and instructions to show, and
 * the SDK's token, certificates, session id and service addresses.
 */
data class RbiGetInitTokenAndParamsResponse(
    val officialBankName: String = "",
    val instructions: List<Instruction> = emptyList(),
    val token: String = "",
    val certificates: ArrayList<String> = arrayListOf(),
    val sid: String = "",
    val adapterApiUri: String = "",
    val consumerApiUri: String = "",
    val consumerApiToken: String = "",
    val useQuestionnaires: Boolean = false,
)
