package ru.taltavia.faktura.multibank.model

/** One block of the identity verification's instructions: an optional title and numbered texts. */
data class Instruction(
    val title: String? = null,
    val texts: List<String> = emptyList(),
)
