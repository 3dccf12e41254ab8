/*
 * Stand-in for the ReceitaWS CNPJ look-up server (a host): a loopback HTTP listener, see below.
 */
package LC_RECEITAWS;

import StandIn.ServidorLocal;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * Stand-in for the ReceitaWS CNPJ look-up server (GET /v1/cnpj/{cnpj}), listening on 127.0.0.1
 * only. It answers from the CNPJ it is given, the way the service does: check digits that do not
 * hold give {"status":"ERROR","message":"CNPJ inválido"}; a valid CNPJ of one of its two test
 * companies gives that company's registration; any other valid CNPJ is refused with
 * "CNPJ rejeitado pela Receita Federal". Run: java LC_RECEITAWS.RwsServidorLocal [port] (8095).
 */
public class RwsServidorLocal {

    private static final String[][] EMPRESAS = {
        // cnpj, nome, fantasia, logradouro, numero, bairro, cep, municipio, uf, email, telefone, situacao
        {"12345678000195", "DISTRIBUIDORA TESTE LTDA", "DISTRIBUIDORA TESTE", "RUA DAS FLORES", "100", "CENTRO",
            "13.010-000", "CAMPINAS", "SP", "contato@distribuidorateste.com.br", "(19) 3333-4444", "ATIVA"},
        {"98765432000198", "TRANSPORTES EXEMPLO S/A", "", "AVENIDA BRASIL", "2000", "JARDIM AMERICA",
            "80.010-000", "CURITIBA", "PR", "", "(41) 2222-3333", "BAIXADA"}
    };

    private ServidorLocal servidor;

    public RwsServidorLocal(int porta) throws IOException {
        servidor = new ServidorLocal(porta).servir("/v1/cnpj/", this::responde);
    }

    public void iniciar() {
        servidor.iniciar();
    }

    public void parar() {
        servidor.parar();
    }

    public static void main(String[] args) throws IOException {
        new RwsServidorLocal(args.length > 0 ? Integer.parseInt(args[0]) : 8095).iniciar();
    }

    private void responde(HttpExchange troca) throws IOException {
        String cnpj = troca.getRequestURI().getPath().substring("/v1/cnpj/".length()).replaceAll("[^0-9]", "");
        String corpo;
        if (!cnpjValido(cnpj)) {
            corpo = "{\"status\":\"ERROR\",\"message\":\"CNPJ inválido\"}";
        } else {
            // Unlike ReceitaWS, which answers any CNPJ on the federal register, this stub knows
            // only the two companies above and sends fewer fields than the service does.
            corpo = "{\"status\":\"ERROR\",\"message\":\"CNPJ rejeitado pela Receita Federal\"}";
            for (String[] e : EMPRESAS) {
                if (e[0].equals(cnpj)) {
                    corpo = "{\"status\":\"OK\",\"cnpj\":\"" + e[0].replaceAll("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})", "$1.$2.$3/$4-$5")
                            + "\",\"nome\":\"" + e[1] + "\",\"fantasia\":\"" + e[2] + "\",\"logradouro\":\"" + e[3]
                            + "\",\"numero\":\"" + e[4] + "\",\"complemento\":\"\",\"bairro\":\"" + e[5] + "\",\"cep\":\"" + e[6]
                            + "\",\"municipio\":\"" + e[7] + "\",\"uf\":\"" + e[8] + "\",\"email\":\"" + e[9]
                            + "\",\"telefone\":\"" + e[10] + "\",\"situacao\":\"" + e[11] + "\"}";
                }
            }
        }
        ServidorLocal.responderJson(troca, 200, corpo);
    }

    private static boolean cnpjValido(String cnpj) {
        if (cnpj.length() != 14 || cnpj.chars().distinct().count() == 1) {
            return false;
        }
        int[] pesos = {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
        for (int digito = 12; digito <= 13; digito++) {
            int soma = 0;
            for (int i = 0; i < digito; i++) {
                soma += (cnpj.charAt(i) - '0') * pesos[i + 13 - digito];
            }
            int resto = soma % 11;
            if ((resto < 2 ? 0 : 11 - resto) != cnpj.charAt(digito) - '0') {
                return false;
            }
        }
        return true;
    }
}
