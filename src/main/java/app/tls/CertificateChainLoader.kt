/*
 * Supplies a server's certificate chain on demand by cleaning the handshake's certificates against
 * the server host, using the trust source's chain cleaner.
 */
package app.tls

import functions.ValueProvider
import http.ServerAddress
import http.TlsHandshake
import http.TrustSource
import lambdas.LambdaBase
import java.security.cert.Certificate

class CertificateChainLoader(
    val trustManagerSource: TrustSource,
    val chainHolder: TlsHandshake,
    val hostHolder: ServerAddress
) : LambdaBase<List<Certificate>>(0), ValueProvider<List<Certificate>> {
    /**
     * Throws if the trust source returns no chain cleaner.
     */
    override fun invoke(): List<Certificate> =
        trustManagerSource.chainCleaner()!!.clean(chainHolder.certificates(), hostHolder.url().host())
}
