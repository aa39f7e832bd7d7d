package ru.taltavia.faktura.multibank.model

/** The questionnaire that follows identity verification. Its sections come with the verification's work. */
class RbiQuestionnaireFormResponse
