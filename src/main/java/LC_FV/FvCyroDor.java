package LC_FV;

/**
 * Constants of the sales-force sync: the version of the protocol this program speaks.
 */
public class FvCyroDor {

    /**
     * Fixed per build. Change it only together with the protocol the sync speaks.
     */
    private static final String versaoSincronizador = "1.0.0";

    public static String getVersaoSincronizador() {
        return versaoSincronizador;
    }
}
