// Stand-in for the app's backend (a server that can't be had): one endpoint, answering the envelope's data.
package backend;

/** Answers the envelope's data (never null); a byte[] is sent as it is, as an image/png (e.g. a QR image). */
interface Endpoint {
    Object handle(Req r) throws Refused;
}
