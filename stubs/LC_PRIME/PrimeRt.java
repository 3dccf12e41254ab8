/*
 * Stand-in for the licence server's contract query (LC_PRIME). The server and its contracts cannot
 * be had, so this stand-in always refuses: it never answers status 100 (contract in force).
 */
package LC_PRIME;

public class PrimeRt {

    public static PrimeRtResp consultarContrato(String cnpj, String codigoInstalacao, String codigo_revenda, String token, String versao) {
        PrimeRtResp resp = new PrimeRtResp();
        resp.setStatusCod(0);
        resp.setStatusMsg("Servidor de licenças indisponível");
        return resp;
    }
}
