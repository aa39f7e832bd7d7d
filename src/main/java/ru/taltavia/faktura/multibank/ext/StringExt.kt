package ru.taltavia.faktura.multibank.ext

/** The text with [before] spaces in front of it and [after] spaces behind it. */
fun String.setTextWithSpace(before: Int, after: Int): CharSequence = " ".repeat(before) + this + " ".repeat(after)
