// Stand-in for the app's backend (a server that can't be had): a refused request (succeed:false, errCode, errMsg).
package backend;

final class Refused extends Exception {
    final int errCode;

    Refused(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }
}
