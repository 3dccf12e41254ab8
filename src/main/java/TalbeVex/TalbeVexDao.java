/*
 * Reads and writes TalbeVex_2 objects in the talbevex table. To each object it reads, it attaches
 * the bank account fetched through ContaBancariaDao using its id_contabancaria. Writes bind nome,
 * id_contabancaria and ativo by position, and alterar adds the id for its where clause. Every read
 * issues one extra ContaBancariaDao lookup per row while its own result set is still open.
 */
package TalbeVex;

import Conecxao.GenericDAO;

import ContaBancaria.ContaBancariaDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Data access for the talbevex table. Every method gets its statement from the inherited
 * getConnection(), and any SQL failure is thrown to the caller as is.
 */
public class TalbeVexDao extends GenericDAO {

    /**
     * The id column is not bound, so any id on talbeVex is ignored on insert.
     */
    public void inserir(TalbeVex_2 talbeVex) throws Exception {
        String sql = "insert into talbevex (nome,id_contabancaria,ativo) values ( ?, ?, ?);";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);

        stmt.setString(1, talbeVex.getNome());
        stmt.setInt(2, talbeVex.getId_contabancaria());
        stmt.setString(3, talbeVex.getAtivo());

        stmt.execute();
        stmt.close();
    }

    /**
     * Changes the row whose id matches talbeVex.getId(); a missing id leaves the table unchanged
     * and raises no error.
     */
    public void alterar(TalbeVex_2 talbeVex) throws Exception {
        String sql = " update talbevex set nome = ?,id_contabancaria = ?,ativo = ? where id = ? ;";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);

        stmt.setString(1, talbeVex.getNome());
        stmt.setInt(2, talbeVex.getId_contabancaria());
        stmt.setString(3, talbeVex.getAtivo());
        stmt.setInt(4, talbeVex.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * With no matching row, the returned object keeps its field defaults: id 0, null nome and
     * ativo, and the ContaBancariaLC that TalbeVex_2 creates itself.
     */
    public TalbeVex_2 getTalbeVex(int id) throws Exception {

        TalbeVex_2 talbeVex = new TalbeVex_2();
        ContaBancariaDao contaBancariaDao = new ContaBancariaDao();

        String sql = "select * from talbevex where id = " + id + ";";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();

        // Unlike EvmerelDao.getEvmerel, this reads only the first returned row.
        if (rs.next()) {
            talbeVex.setId(rs.getInt("id"));
            talbeVex.setNome(rs.getString("nome"));
            talbeVex.setId_contabancaria(rs.getInt("id_contabancaria"));
            // The account lookup must come after id_contabancaria is set, since it uses that
            // value. A NULL column is read as 0, and that 0 is what gets looked up.
            talbeVex.setContaBancariaLC(contaBancariaDao.getContaBancaria(talbeVex.getId_contabancaria()));
            talbeVex.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return talbeVex;
    }

    public ArrayList<TalbeVex_2> getListaTalbeVexAtivo() throws Exception {

        ContaBancariaDao contaBancariaDao = new ContaBancariaDao();
        ArrayList<TalbeVex_2> listTalbeVex = new ArrayList<>();

        // Only rows whose ativo is the text '1' are returned, each costing one further query for
        // its account.
        String sql = "select * from talbevex where ativo = '1';";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            TalbeVex_2 talbeVex = new TalbeVex_2();
            talbeVex.setId(rs.getInt("id"));
            talbeVex.setNome(rs.getString("nome"));
            talbeVex.setId_contabancaria(rs.getInt("id_contabancaria"));
            talbeVex.setContaBancariaLC(contaBancariaDao.getContaBancaria(talbeVex.getId_contabancaria()));
            talbeVex.setAtivo(rs.getString("ativo"));
            listTalbeVex.add(talbeVex);
        }
        rs.close();
        stmt.close();
        return listTalbeVex;
    }

    public ArrayList<TalbeVex_2> getListaPesquisar(String idNome) throws Exception {

        ContaBancariaDao contaBancariaDao = new ContaBancariaDao();
        ArrayList<TalbeVex_2> listTalbeVex = new ArrayList<>();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from talbevex where id = ? or nome like ?;");
        // The same text matches the id exactly or the start of nome, so "3" returns id 3 plus
        // every nome beginning with "3".
        stmt.setString(1, idNome);
        stmt.setString(2, idNome + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            TalbeVex_2 talbeVex = new TalbeVex_2();
            talbeVex.setId(rs.getInt("id"));
            talbeVex.setNome(rs.getString("nome"));
            talbeVex.setId_contabancaria(rs.getInt("id_contabancaria"));
            talbeVex.setContaBancariaLC(contaBancariaDao.getContaBancaria(talbeVex.getId_contabancaria()));
            talbeVex.setAtivo(rs.getString("ativo"));
            listTalbeVex.add(talbeVex);
        }

        rs.close();
        stmt.close();
        return listTalbeVex;
    }

}
