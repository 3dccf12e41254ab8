/*
 * Writes rows to the auditoria table, either for a caught exception or for a named operation. Each
 * row is stamped with the current user id, the company id and the server date-time. Both methods
 * are static, open their statement through a new GenericDAO, and drop any Exception raised while
 * logging, so the caller carries on.
 */
package Auditoria;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.sql.PreparedStatement;

public class AuditoriaDao {

    /**
     * Registra na Auditoria dados de erro do Sistema
     */
    public static void erro(Class qualClasse, String qualMetodo, Exception ex) {
        try {
            // The message and stack frames are joined into one text: the message first, then each
            // frame followed by a newline. For message "boom" the text starts "boom" directly
            // followed by the first frame, and a null message starts it with "null", as Java
            // string concatenation gives.
            String descricao = ex.getMessage();
            for (StackTraceElement teste : ex.getStackTrace()) {
                descricao += teste.toString() + "\n";
            }

            String sql = "insert into auditoria (id_usuario,id_empresa,data_hora,"
                    + "operacao,local,descricao,metodo) values ( ?, ?, ?, ?, ?, ?,?) ;";
            //prepara
            PreparedStatement stmt = new GenericDAO().getConnection().prepareStatement(sql);

            //seta os valores
            stmt.setInt(1, CyroDor_2.getUsuario().getId());
            stmt.setInt(2, CyroDor_2.getEmpresaSistema().getId());
            stmt.setString(3, Funcoes.getDataHoraSrv());
            stmt.setString(4, "ERRO");
            // local holds the fully qualified class name, and metodo holds whatever method name
            // the caller passes.
            stmt.setString(5, qualClasse.getName());
            stmt.setString(6, descricao);
            stmt.setString(7, qualMetodo);

            //executa
            stmt.execute();
            //fecha
            stmt.close();
        } catch (Exception e) {
        }
    }

    /* Registra na Auditoria dados de operações do Sistema
     * (abertura de sessao,fechamento de sessao,venda,cancelamento de venda, cancelar item da venda ...)
     */
    public static void operacao(String operacao, String mensagem, String local, String metodo) {
        try {
            String sql = "insert into auditoria (id_usuario,id_empresa,data_hora,operacao,local,descricao,metodo) "
                    + "values (?, ?, ?, ?, ?, ?, ?);";
            //prepara
            PreparedStatement stmt = new GenericDAO().getConnection().prepareStatement(sql);

            //seta os valores
            stmt.setInt(1, CyroDor_2.getUsuario().getId());
            // The argument order (operacao, mensagem, local, metodo) differs from the column
            // order: local binds to index 5 and mensagem goes to index 6, the descricao column.
            stmt.setInt(2, CyroDor_2.getEmpresaSistema().getId());
            stmt.setString(3, Funcoes.getDataHoraSrv());
            stmt.setString(4, operacao);
            stmt.setString(5, local);
            stmt.setString(6, mensagem);
            stmt.setString(7, metodo);
            //executa
            stmt.execute();
            //fecha
            stmt.close();
        } catch (Exception e) {
        }
    }
}
