/*
 * Both holders are var, so another storage can be assigned in their place; the defaults start at
 * false and null.
 */
package ru.taltavia.faktura.multibank.storage

/** Holds whether the client's log-in was switched to push confirmation (the main page tells of it once). */
class LoginSwitchedToPushInteractor : ValueStorage<Boolean>(false)

/** Holds the self-employed (NPD) log-in information. */
interface INpdLoginInfoInteractor : IValueInteractor<String?>

/** Data kept for the session. */
object DataTempStorage {
    @JvmStatic
    var loginSwitchedToPushInteractor = LoginSwitchedToPushInteractor()
}

object NpdLoginInfoStorage {
    /**
     * An anonymous object joins ValueStorage to the interface, since no named class here
     * implements it.
     */
    @JvmStatic
    var dataInteractor: INpdLoginInfoInteractor = object : ValueStorage<String?>(null), INpdLoginInfoInteractor {}
}
