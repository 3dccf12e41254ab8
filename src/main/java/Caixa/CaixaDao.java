/*
 * Reads and writes cash registers in the caixa table and their open/close sessions in caixadet
 * over the connection from GenericDAO. A session counts as open while its newest caixadet row has
 * no closing time: abreCaixa inserts such a row, fechaCaixa stamps it with the database clock, and
 * getCaixaDet and isCaixaAberto inspect the newest row. isCaixaAberto also stores the current
 * register and its NFC-e series in the static holder CyroDor_2, which other code reads.
 */
package Caixa;

import Conecxao.GenericDAO;

import Mensagens.MsgTelaErro;

import Nfce.NfceConfigDao;

import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Usuario.Usuario_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CaixaDao extends GenericDAO {

    public void inserir(Caixa_2 caixa) throws Exception {
        String sql = "insert into caixa (nome,ativo) values ( ?, ?);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, caixa.getNome());
        stmt.setString(2, caixa.getAtivo());
        stmt.execute();
        stmt.close();
    }

    /**
     * Matches by id only; if no row has that id nothing changes and no error is raised.
     */
    public void alterar(Caixa_2 caixa) throws Exception {
        String sql = "update caixa set nome = ?,ativo = ? where id = ? ;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, caixa.getNome());
        stmt.setString(2, caixa.getAtivo());
        stmt.setInt(3, caixa.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * With no matching row the returned Caixa_2 keeps its default fields; null is never returned.
     */
    public Caixa_2 getCaixa(int id) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from caixa where id = '" + id + "' ");
        ResultSet rs = stmt.executeQuery();
        Caixa_2 caixa = new Caixa_2();
        if (rs.next()) {
            caixa.setId(rs.getInt("id"));
            caixa.setNome(rs.getString("nome"));
            caixa.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return caixa;
    }

    /**
     * Takes only the row with the highest id for this company and register. While that session is
     * open, its closing time is filled with the query's now() value and the status is "A"; a
     * closed session gets "F". With no rows an empty CaixaDet is returned.
     */
    public CaixaDet getCaixaDet(int id_empresa, int id_caixa) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("SELECT *,now() ff FROM caixadet c where id_empresa = '" + id_empresa + "' and id_caixa = '" + id_caixa + "' order by id desc limit 0,1;");
        ResultSet rs = stmt.executeQuery();
        CaixaDet caixaDet = new CaixaDet();

        if (rs.next()) {
            caixaDet.setId_empresa(rs.getInt("id_empresa"));
            caixaDet.setId(rs.getInt("id"));
            caixaDet.setData_hora_abertura(rs.getString("data_hora_abertura"));
            caixaDet.setData_hora_fechamento(rs.getString("data_hora_fechamento") == null ? rs.getString("ff") : rs.getString("data_hora_fechamento"));
            caixaDet.setStatus(rs.getString("data_hora_fechamento") == null ? "A" : "F");
            caixaDet.setId_operador(rs.getInt("id_operador"));
            caixaDet.setId_supervisor(rs.getInt("id_supervisor"));
            caixaDet.setId_caixa(rs.getInt("id_caixa"));

        }
        rs.close();
        stmt.close();
        return caixaDet;
    }

    /**
     * Returns every register, active or not.
     */
    public ArrayList<Caixa_2> getListaCaixas() throws Exception {
        ArrayList<Caixa_2> lista = new ArrayList<Caixa_2>();

        PreparedStatement stmt = getConnection().prepareStatement("select * from caixa");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Caixa_2 caixa = new Caixa_2();
            caixa.setId(rs.getInt("id"));
            caixa.setNome(rs.getString("nome"));
            caixa.setAtivo(rs.getString("ativo"));
            lista.add(caixa);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Only the newest caixadet row decides the result. A closed row or no row at all puts an empty
     * Caixa_2 into CyroDor_2 and returns false; an open row loads the register and returns true. A
     * row with no opening time matches neither branch and leaves CyroDor_2 unchanged. Any
     * exception is logged, shown in an error dialog, and the method returns false.
     */
    public boolean isCaixaAberto(int id_empresa, int id_caixa) {
        boolean is = false;
        try {
            ResultSet pesquisar = pesquisar("select * from caixadet where id_empresa = '" + id_empresa + "' and id_caixa = '" + id_caixa + "' order by id desc;");
            if (pesquisar.next()) {
                if (pesquisar.getString("data_hora_abertura") != null && pesquisar.getString("data_hora_fechamento") != null) {
                    is = false;
                    CyroDor_2.setCaixa(new Caixa_2());
                } else if (pesquisar.getString("data_hora_abertura") != null && pesquisar.getString("data_hora_fechamento") == null) {
                    is = true;
                    CyroDor_2.setCaixa(new CaixaDao().getCaixa(pesquisar.getInt("id_caixa")));
                    // Requires CyroDor_2.getEmpresaSistema() to be set already, because the
                    // NFC-e series is looked up per company and register.
                    CyroDor_2.setNfceConfigSerie(new NfceConfigDao().getNfceConfigSerie(CyroDor_2.getEmpresaSistema().getId(), pesquisar.getInt("id_caixa")));
                }
            } else {
                CyroDor_2.setCaixa(new Caixa_2());
            }

        } catch (Exception ex) {

            Logger.getLogger(CaixaDao.class
                    .getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Verificar CX Aberto", ex, this.getClass(), "isCaixaNaoFiscalAberto").setVisible(true);
        }

        return is;
    }

    /**
     * Builds the session from the receipt: its user becomes the operator, its date-time string the
     * opening time. The closing time is stored as null, which is what isCaixaAberto and
     * getCaixaDet treat as open. No check is made for a session already open.
     */
    public void abreCaixa(Recebimento_2 recebimento, Usuario_2 supervisor) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into caixadet (id_empresa,data_hora_abertura,data_hora_fechamento,id_operador,id_supervisor,id_caixa) values (?,?, ?, ?, ?, ?);");

        CaixaDet caixadet = new CaixaDet();
        caixadet.setId_empresa(recebimento.getId_empresa());

        caixadet.setId_operador(recebimento.getId_usuario());
        caixadet.setData_hora_abertura(recebimento.getData_hora());

        caixadet.setId_supervisor(supervisor.getId());
        caixadet.setId_caixa(recebimento.getId_caixa());

        stmt.setInt(1, caixadet.getId_empresa());

        stmt.setString(2, caixadet.getData_hora_abertura());
        stmt.setString(3, null);

        stmt.setInt(4, caixadet.getId_operador());
        stmt.setInt(5, caixadet.getId_supervisor());

        stmt.setInt(6, caixadet.getId_caixa());

        stmt.execute();
        stmt.close();
    }

    /**
     * Closes every still-open caixadet row for the pair. JDBC execute returns false when the
     * statement yields an update count, so a completed update returns false; failures surface as
     * exceptions.
     */
    public boolean fechaCaixa(int id_empresa, int id_caixa) throws Exception {
        String sql = "update caixadet set data_hora_fechamento = now() where id_empresa = " + id_empresa + " and id_caixa = '" + id_caixa + "' and data_hora_fechamento is null;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        boolean ret = stmt.execute();
        stmt.close();
        return ret;
    }

}
