/*
 * Writes and reads rows of the recebimento table through the connection from GenericDAO, mapping
 * each row to a Recebimento_2. inserir binds the object's fields to a 22-column insert. The three
 * read methods filter by id_controle and tipo and copy the same columns back into new objects, and
 * the two list methods also load each row's Pagamento_2 through a PagamentoDao kept by the
 * instance. existeRecebimentos only reports whether a matching row exists. Each method prepares
 * its own statement and closes that statement, and any result set, after use.
 */
package Recebimento;

import Conecxao.GenericDAO;

import Pagamento.PagamentoDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class RecebimentoDao extends GenericDAO{
    /**
     * Created once per DAO and reused for the per-row Pagamento_2 lookups in both list methods.
     */
    private PagamentoDao pagamentoDao;

    public RecebimentoDao() {
        pagamentoDao = new PagamentoDao();
    }

    /**
     * The 22 placeholders are bound by position, so each index below must match the column list:
     * adding or moving a column means renumbering every later setter. The id column is not in the
     * list, and the object's id is not updated, so getId keeps whatever value it held before the
     * insert. id_convenio and the attached objects are not written.
     */
    public void inserir(Recebimento_2 recebimento) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into recebimento (id_empresa,id_caixa,id_usuario,id_dratenor,id_pagamento,id_usuarioautorizo,tipo,id_controle,valor_original,valor,data_hora,numero_parcelas,numero_nsu,referente,data_horaautorizo,juros,multa,retencao,desconto,troco,abatido,data_rec) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, recebimento.getId_empresa());
        stmt.setInt(2, recebimento.getId_caixa());
        stmt.setInt(3, recebimento.getId_usuario());
        stmt.setInt(4, recebimento.getId_dratenor());
        stmt.setInt(5, recebimento.getId_pagamento());
        stmt.setInt(6, recebimento.getId_usuarioautorizo());
        stmt.setString(7, recebimento.getTipo());
        stmt.setInt(8, recebimento.getId_controle());
        stmt.setDouble(9, recebimento.getValor_original());
        stmt.setDouble(10, recebimento.getValor());
        // Date-time values go in as text, in whatever form the caller put on the object.
        stmt.setString(11, recebimento.getData_hora());
        stmt.setString(12, recebimento.getNumero_parcelas());
        stmt.setString(13, recebimento.getNumero_nsu());
        stmt.setString(14, recebimento.getReferente());
        stmt.setString(15, recebimento.getData_horaautorizo());
        stmt.setDouble(16, recebimento.getJuros());
        stmt.setDouble(17, recebimento.getMulta());
        stmt.setDouble(18, recebimento.getRetencao());
        stmt.setDouble(19, recebimento.getDesconto());
        stmt.setDouble(20, recebimento.getTroco());
        stmt.setDouble(21, recebimento.getAbatido());
        // data_rec is written here, but none of the read methods below copy it back, so objects
        // loaded by this DAO keep data_rec null.
        stmt.setString(22, recebimento.getData_rec());
        stmt.execute();
        stmt.close();
    }

    /**
     * Matches rows whose tipo equals the argument or the literal 'VF'. With no ORDER BY, the
     * database decides which row comes first when several match. When nothing matches, the method
     * returns a new Recebimento_2 with constructor defaults (id 0) rather than null, so callers
     * test getId() instead. Unlike the list methods, it leaves pagamento as the empty Pagamento_2
     * from the constructor.
     */
    public Recebimento_2 getRecebimento(int id_controle, String tipo) throws Exception {
        Recebimento_2 recebimento = new Recebimento_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from recebimento where id_controle = ? and (tipo = ? OR tipo = 'VF')");
        stmt.setInt(1, id_controle);
        stmt.setString(2, tipo);
        ResultSet rs = stmt.executeQuery();
        // An if rather than a loop, so only the first matching row is copied.
        if (rs.next()) {
            recebimento.setId(rs.getInt("id"));
            recebimento.setId_empresa(rs.getInt("id_empresa"));
            recebimento.setId_caixa(rs.getInt("id_caixa"));
            recebimento.setId_usuario(rs.getInt("id_usuario"));
            recebimento.setId_dratenor(rs.getInt("id_dratenor"));
            recebimento.setId_pagamento(rs.getInt("id_pagamento"));
            recebimento.setId_usuarioautorizo(rs.getInt("id_usuarioautorizo"));
            recebimento.setTipo(rs.getString("tipo"));
            recebimento.setId_controle(rs.getInt("id_controle"));
            recebimento.setValor_original(rs.getDouble("valor_original"));
            recebimento.setJuros(rs.getDouble("juros"));
            recebimento.setMulta(rs.getDouble("multa"));
            recebimento.setRetencao(rs.getDouble("retencao"));
            recebimento.setDesconto(rs.getDouble("desconto"));
            recebimento.setTroco(rs.getDouble("troco"));
            recebimento.setAbatido(rs.getDouble("abatido"));
            recebimento.setValor(rs.getDouble("valor"));
            recebimento.setData_hora(rs.getString("data_hora"));
            recebimento.setNumero_parcelas(rs.getString("numero_parcelas"));
            recebimento.setNumero_nsu(rs.getString("numero_nsu"));
            recebimento.setReferente(rs.getString("referente"));
            recebimento.setData_horaautorizo(rs.getString("data_horaautorizo"));
        }
        rs.close();
        stmt.close();
        return recebimento;
    }

    /**
     * Requires an exact tipo match, without the extra 'VF' case used by getRecebimento. Returns an
     * empty list, never null, when no rows match.
     */
    public ArrayList<Recebimento_2> getListaRecebimentos(int id_controle, String tipo) throws Exception {
        ArrayList<Recebimento_2> listaRecebimento = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from recebimento where id_controle = ? and tipo = ?;");
        stmt.setInt(1, id_controle);
        stmt.setString(2, tipo);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Recebimento_2 recebimento = new Recebimento_2();
            recebimento.setId(rs.getInt("id"));
            recebimento.setId_empresa(rs.getInt("id_empresa"));
            recebimento.setId_caixa(rs.getInt("id_caixa"));
            recebimento.setId_usuario(rs.getInt("id_usuario"));
            recebimento.setId_dratenor(rs.getInt("id_dratenor"));
            recebimento.setId_pagamento(rs.getInt("id_pagamento"));
            recebimento.setId_usuarioautorizo(rs.getInt("id_usuarioautorizo"));
            recebimento.setTipo(rs.getString("tipo"));
            recebimento.setId_controle(rs.getInt("id_controle"));
            recebimento.setValor_original(rs.getDouble("valor_original"));
            recebimento.setJuros(rs.getDouble("juros"));
            recebimento.setMulta(rs.getDouble("multa"));
            recebimento.setRetencao(rs.getDouble("retencao"));
            recebimento.setDesconto(rs.getDouble("desconto"));
            recebimento.setTroco(rs.getDouble("troco"));
            recebimento.setAbatido(rs.getDouble("abatido"));
            recebimento.setValor(rs.getDouble("valor"));
            recebimento.setData_hora(rs.getString("data_hora"));
            recebimento.setNumero_parcelas(rs.getString("numero_parcelas"));
            recebimento.setNumero_nsu(rs.getString("numero_nsu"));
            recebimento.setReferente(rs.getString("referente"));
            recebimento.setData_horaautorizo(rs.getString("data_horaautorizo"));
            // Runs one PagamentoDao lookup per row while rs is still open, so a result of n rows
            // costs n + 1 queries; for example, 5 rows cost 6.
            recebimento.setPagamento(pagamentoDao.getPagamento(recebimento.getId_pagamento()));
            listaRecebimento.add(recebimento);
        }
        rs.close();
        stmt.close();
        return listaRecebimento;
    }

    /**
     * Adds a cash-register filter and a data_hora range to the same id_controle and tipo filter.
     * BETWEEN includes both ends, so a row whose data_hora equals dataInicial or dataFinal is
     * returned. The bounds are bound as strings and compared by the database, so they need the
     * same format as the stored data_hora values.
     */
    public ArrayList<Recebimento_2> getListaRecebimentosMovCaixa(int id_controle, String tipo,int id_caixa,String dataInicial,String dataFinal) throws Exception {
        ArrayList<Recebimento_2> listaRecebimento = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from recebimento where id_caixa = ? and data_hora between ? and ? and id_controle = ? and tipo = ?;");
        // The SQL placeholder order differs from the parameter order of the method: id_caixa is
        // first here and tipo is last.
        stmt.setInt(1, id_caixa);
        stmt.setString(2, dataInicial);
        stmt.setString(3, dataFinal);
        stmt.setInt(4, id_controle);
        stmt.setString(5, tipo);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Recebimento_2 recebimento = new Recebimento_2();
            recebimento.setId(rs.getInt("id"));
            recebimento.setId_empresa(rs.getInt("id_empresa"));
            recebimento.setId_caixa(rs.getInt("id_caixa"));
            recebimento.setId_usuario(rs.getInt("id_usuario"));
            recebimento.setId_dratenor(rs.getInt("id_dratenor"));
            recebimento.setId_pagamento(rs.getInt("id_pagamento"));
            recebimento.setId_usuarioautorizo(rs.getInt("id_usuarioautorizo"));
            recebimento.setTipo(rs.getString("tipo"));
            recebimento.setId_controle(rs.getInt("id_controle"));
            recebimento.setValor_original(rs.getDouble("valor_original"));
            recebimento.setJuros(rs.getDouble("juros"));
            recebimento.setMulta(rs.getDouble("multa"));
            recebimento.setRetencao(rs.getDouble("retencao"));
            recebimento.setDesconto(rs.getDouble("desconto"));
            recebimento.setTroco(rs.getDouble("troco"));
            recebimento.setAbatido(rs.getDouble("abatido"));
            recebimento.setValor(rs.getDouble("valor"));
            recebimento.setData_hora(rs.getString("data_hora"));
            recebimento.setNumero_parcelas(rs.getString("numero_parcelas"));
            recebimento.setNumero_nsu(rs.getString("numero_nsu"));
            recebimento.setReferente(rs.getString("referente"));
            recebimento.setData_horaautorizo(rs.getString("data_horaautorizo"));
            recebimento.setPagamento(pagamentoDao.getPagamento(recebimento.getId_pagamento()));
            listaRecebimento.add(recebimento);
        }
        rs.close();
        stmt.close();
        return listaRecebimento;
    }


    /**
     * Returns true as soon as one row exists for this id_controle with tipo 'FV', without reading
     * any column. Unlike the other queries, the int is written into the SQL text inside quotes
     * rather than bound, and tipo is fixed here rather than passed in.
     */
    public boolean existeRecebimentos(int id_controle) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from recebimento where id_controle = '" + id_controle + "' and tipo = 'FV';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            rs.close();
            stmt.close();
            return true;
        }
        rs.close();
        stmt.close();
        return false;
    }


}
