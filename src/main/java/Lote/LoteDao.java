/*
 * Keeps product lots and their movements in the database through JDBC statements on the connection
 * that GenericDAO provides. A lot is inserted with its opening saldo, and the id the table
 * generates comes back. Each movement is a separate lotedet row. inserirLoteDet never touches
 * saldo; only ajustaLote changes it. Lookups by company, product and name, or by id, return a
 * blank Lote_2 when nothing matches, and getLoteResultSet maps every row the same way.
 */
package Lote;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Reads and writes product lots (table lote) and their movements (table lotedet). The lot's saldo
 * follows its movements through ajustaLote.
 */
public class LoteDao extends GenericDAO {

    /**
     * Inserts a new lot and returns the id the table gave it.
     */
    public int inserirLote(Lote_2 lote) throws Exception {
        // RETURN_GENERATED_KEYS is what lets getGeneratedKeys below return the new id. Dates and
        // tipo are bound as the strings the caller formatted.
        PreparedStatement stmt = getConnection().prepareStatement("insert into lote "
                + "(id_empresa,id_localestoque,id_produto,nome,data_fabricacao,data_validade,tipo,saldo) "
                + "values ( ?, ?, ?, ?, ?, ?, ?, ?);", PreparedStatement.RETURN_GENERATED_KEYS);
        stmt.setInt(1, lote.getId_empresa());
        stmt.setInt(2, lote.getId_localestoque());
        stmt.setInt(3, lote.getId_produto());
        stmt.setString(4, lote.getNome());
        stmt.setString(5, lote.getData_fabricacao());
        stmt.setString(6, lote.getData_validade());
        stmt.setString(7, lote.getTipo());
        stmt.setDouble(8, lote.getSaldo());
        stmt.execute();
        ResultSet rs = stmt.getGeneratedKeys();
        // If the driver returns no key, id stays 0, so 0 means no id is known.
        int id = 0;
        if (rs.next()) {
            id = rs.getInt(1);
        }
        rs.close();
        stmt.close();
        return id;
    }

    /**
     * Records one movement row only; the lot's saldo is left as it was until ajustaLote runs.
     */
    public void inserirLoteDet(LoteDet loteDet) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into lotedet "
                + "(id_lote,id_usuario,data_hora,tipo,motivo,quantidade) values ( ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, loteDet.getId_lote());
        stmt.setInt(2, loteDet.getId_usuario());
        stmt.setString(3, loteDet.getData_hora());
        stmt.setString(4, loteDet.getTipo());
        stmt.setString(5, loteDet.getMotivo());
        stmt.setDouble(6, loteDet.getQuantidade());
        stmt.execute();
        stmt.close();
    }

    /**
     * Adds ("+") or takes ("-") the movement's quantity to or from the lot's saldo.
     */
    public void ajustaLote(String operacao, LoteDet loteDet) throws Exception {
        // Only the sign is built into the SQL, and it is picked from the literals "-" or "+", so
        // operacao itself never enters the statement. Any value other than "-" adds. Example:
        // operacao "-", quantidade 3 and saldo 10 give "saldo = saldo - ?" and a saldo of 7. The
        // arithmetic runs in the database on the stored saldo, not on the value the caller holds.
        PreparedStatement stmt = getConnection().prepareStatement("update lote set saldo = saldo "
                + (operacao.equals("-") ? "-" : "+") + " ? where id = ?;");
        stmt.setDouble(1, loteDet.getQuantidade());
        stmt.setInt(2, loteDet.getId_lote());
        stmt.execute();
        stmt.close();
    }

    /**
     * A cancelled sale gives its quantity back to the lot.
     */
    public void ajustaLote(LoteDet loteDet) throws Exception {
        // Same as ajustaLote("+", loteDet): the movement's quantity is added back to the lot.
        ajustaLote("+", loteDet);
    }

    /**
     * True when the company already has a lot of this name for the product.
     */
    public boolean verificaLoteExistente(int id_empresa, int id_produto, String nome) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select id from lote where id_empresa = ? and id_produto = ? and nome = ?;");
        stmt.setInt(1, id_empresa);
        stmt.setInt(2, id_produto);
        stmt.setString(3, nome);
        ResultSet rs = stmt.executeQuery();
        // The first row is enough; rs.next() is true as soon as one lot matches.
        boolean existe = rs.next();
        rs.close();
        stmt.close();
        return existe;
    }

    /**
     * The company's lot of this name for the product; a blank lot (id 0) when there is none.
     */
    public Lote_2 getIdLote(int id_empresa, int id_produto, String nome) throws Exception {
        // When several lots share the name, order by id makes the lowest id the one returned.
        PreparedStatement stmt = getConnection().prepareStatement("select * from lote where id_empresa = ? and id_produto = ? and nome = ? order by id;");
        stmt.setInt(1, id_empresa);
        stmt.setInt(2, id_produto);
        stmt.setString(3, nome);
        ResultSet rs = stmt.executeQuery();
        // With no match the result is a blank lot with id 0, not null, so callers test getId().
        Lote_2 lote = new Lote_2();
        if (rs.next()) {
            lote = getLoteResultSet(rs);
        }
        rs.close();
        stmt.close();
        return lote;
    }

    public Lote_2 getLote(int id) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select * from lote where id = ?;");
        stmt.setInt(1, id);
        ResultSet rs = stmt.executeQuery();
        // Returns the same blank lot (id 0) as getIdLote when the id is not found.
        Lote_2 lote = new Lote_2();
        if (rs.next()) {
            lote = getLoteResultSet(rs);
        }
        rs.close();
        stmt.close();
        return lote;
    }

    /**
     * The company's lots of the product that still have a balance, the one expiring first on top.
     */
    public ArrayList<Lote_2> getListaLoteSaldo(int id_empresa, int id_produto) throws Exception {
        // saldo > 0 leaves out used-up lots. data_validade is compared as stored, and id breaks
        // ties between lots with the same expiry. There is no id_localestoque filter, so lots from
        // every stock location of the company come back.
        PreparedStatement stmt = getConnection().prepareStatement("select * from lote where id_empresa = ? and id_produto = ? "
                + "and saldo > 0 order by data_validade, id;");
        stmt.setInt(1, id_empresa);
        stmt.setInt(2, id_produto);
        ResultSet rs = stmt.executeQuery();
        ArrayList<Lote_2> lista = new ArrayList<>();
        while (rs.next()) {
            lista.add(getLoteResultSet(rs));
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Reads the current row by column name; the caller must already have moved the cursor with
     * next().
     */
    private Lote_2 getLoteResultSet(ResultSet rs) throws Exception {
        Lote_2 lote = new Lote_2();
        lote.setId(rs.getInt("id"));
        lote.setId_empresa(rs.getInt("id_empresa"));
        lote.setId_localestoque(rs.getInt("id_localestoque"));
        lote.setId_produto(rs.getInt("id_produto"));
        lote.setNome(rs.getString("nome"));
        lote.setData_fabricacao(rs.getString("data_fabricacao"));
        lote.setData_validade(rs.getString("data_validade"));
        lote.setTipo(rs.getString("tipo"));
        lote.setSaldo(rs.getDouble("saldo"));
        return lote;
    }
}
