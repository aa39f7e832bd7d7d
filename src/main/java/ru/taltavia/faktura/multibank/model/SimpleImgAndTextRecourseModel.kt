/*
 * Immutable row data. The primary constructor is private, so rows are built only through the
 * secondary constructors. Each of these fills a different mix of the nullable fields and leaves
 * the rest null.
 */
package ru.taltavia.faktura.multibank.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of an actions list: an icon and a text (resources, or an icon name and a text from the
 * bank), the title of the group it opens (hintId), the id its tap reports, and a link it leads to.
 */
class SimpleImgAndTextRecourseModel private constructor(
    @DrawableRes val logoId: Int?,
    @StringRes val name: Int?,
    @StringRes val hintId: Int?,
    val idForClick: Int?,
    val logoName: String? = null,
    val text: String? = null,
    val link: String? = null,
    @StringRes val smallHintId: Int? = null,
) {
    constructor(@DrawableRes logoId: Int, @StringRes name: Int?, idForClick: Int) : this(logoId, name, null, idForClick)

    constructor(@DrawableRes logoId: Int, @StringRes name: Int, @StringRes hintId: Int?, idForClick: Int) :
        this(logoId, name, hintId, idForClick, null)

    /** With a small hint under the name (isSmallHint), not a group title. */
    constructor(@DrawableRes logoId: Int, @StringRes name: Int, @StringRes smallHintId: Int, idForClick: Int, isSmallHint: Boolean) :
        this(logoId, name, if (isSmallHint) null else smallHintId, idForClick, smallHintId = if (isSmallHint) smallHintId else null)

    /** A group title alone. */
    constructor(@StringRes hintId: Int) : this(null, null, hintId, null)

    /**
     * A row from the bank's data: logoId and name are null, so the icon and text come from
     * logoName and text.
     */
    constructor(logoName: String?, text: String?, @StringRes hintId: Int?, idForClick: Int) :
        this(null, null, hintId, idForClick, logoName, text)

    constructor(@DrawableRes logoId: Int, text: String?, @StringRes hintId: Int?, idForClick: Int, link: String?) :
        this(logoId, null, hintId, idForClick, null, text, link)
}
