/*
 * Models runtime permissions as PermissionUtils.Host objects: a single host names one permission
 * and its refusal text, and a chain of hosts asks for several in turn. The chain answers every
 * getter from the first host still missing its permission, and it reads that anew on each call.
 * Each grant routed back through PermissionUtils.onRequestPermissionsResult therefore calls the
 * chain's action() again, which asks for the next missing permission or, once all are held, runs
 * the chain's own action.
 */
package ru.taltavia.faktura.multibank.util.permissions

import android.Manifest
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** A permission a screen's action needs; in a chain the chain's own action runs once all are granted. */
open class PermissionHost(
    private val fragment: Fragment,
    private val permission: String,
    @StringRes private val deniedText: Int,
) : PermissionUtils.Host {
    override fun getFragment() = fragment
    override fun getPermission() = permission
    override fun getDeniedText() = deniedText
    /**
     * Does nothing, so a lone host only checks or asks; a chain runs its own action instead and
     * never calls this one.
     */
    override fun action() = Unit
}

class CameraPermissionHost(fragment: Fragment, @StringRes deniedText: Int) :
    PermissionHost(fragment, Manifest.permission.CAMERA, deniedText)

class RecordAudioPermissionHost(fragment: Fragment, @StringRes deniedText: Int) :
    PermissionHost(fragment, Manifest.permission.RECORD_AUDIO, deniedText)

/**
 * Several permissions asked for one after another: the chain stands for the first one not yet
 * granted, and [action] runs when none is left. A refusal stops it with that host's denied text.
 */
class PermissionHostChain(private val hosts: List<PermissionUtils.Host>, private val action: () -> Unit) : PermissionUtils.Host {

    /**
     * Every fragment must be attached, since requireContext() throws otherwise. When all are
     * granted this falls back to the last host; with an empty list last() would throw, but
     * action() never reads this then, since all() is true for no hosts.
     */
    private val current: PermissionUtils.Host
        get() = hosts.firstOrNull { !PermissionUtils.permissionGranted(it.fragment.requireContext(), it.permission) } ?: hosts.last()

    override fun getFragment() = current.fragment
    override fun getPermission(): String = current.permission
    override fun getDeniedText() = current.deniedText

    /**
     * The fragment's permission callback has to hand its result to
     * PermissionUtils.onRequestPermissionsResult with this chain. A grant comes back here and the
     * next missing permission is asked; a refusal shows the text of the host still missing, which
     * is the one just refused.
     */
    override fun action() {
        if (hosts.all { PermissionUtils.permissionGranted(it.fragment.requireContext(), it.permission) }) action.invoke()
        else PermissionUtils.safeCalledAction(this)
    }
}
