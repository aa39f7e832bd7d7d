/*
 * Plain Kotlin holders for the paperless packages. Each package has a name, a status and its
 * documents, and each document lists its client and employee signers separately, with their status
 * and order. EmployeeSigner only passes its values to Signer, which is open for this, so an
 * employee signer fits wherever a Signer is expected. The package list defaults to empty.
 */
package ru.taltavia.faktura.multibank.model

/** The client's paperless document packages: each with its documents and their signers. */
class PaperlessPackagesDocs(val packages: List<PaperlessPackage> = emptyList()) {

    class PaperlessPackage(val name: String, val packageStatus: PackageStatus, val documents: List<PaperlessDoc>)

    enum class PackageStatus { SIGNED, ANNULED, CANCELED, WAIT_SIGN, ERROR_SIGN, ERROR_SEND, SIGNED_PAPER, UNKNOWN }

    class PaperlessDoc(
        val name: String,
        val docStatus: DocStatus,
        val clientSigners: List<Signer>,
        val employeeSigners: List<EmployeeSigner>,
    ) {
        enum class DocStatus { SIGNED, SIGNED_PAPER, SEND_LINK, PREPARED, WAIT_SIGN, ERROR_SIGN, ERROR_SEND, CANCELED, UNKNOWN }
    }

    /** One who signs a document, in the order signerOrder. */
    open class Signer(
        val signerRegNumber: String?,
        val signerStatus: SignerStatus,
        val signerOrder: Int,
        val signerName: String,
    ) {
        enum class SignerStatus { SIGNED, ANNULED, CANCELED, WAIT }
    }

    /** A bank employee who signs. */
    class EmployeeSigner(regNumber: String?, status: SignerStatus, order: Int, name: String) :
        Signer(regNumber, status, order, name)
}
