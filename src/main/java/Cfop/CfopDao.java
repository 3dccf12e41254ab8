/*
 * Reads and writes rows of the cfop table through the connection inherited from GenericDAO,
 * mapping the id, codigocfop, descricao, aplicacao and ativo columns to and from a Cfop_2. Single
 * lookups return one filled object, or a fresh unfilled one when nothing matches. The list methods
 * narrow the rows by the ativo flag and by code band, and the search matches a single term against
 * several columns. Driver exceptions propagate unchanged to the caller.
 */
package Cfop;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class CfopDao extends GenericDAO {

    /**
     * Inserts a new row without an id, so the database must assign it; every value, ativo
     * included, is bound as a string.
     */
    public void inserir(Cfop_2 cfop) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "insert into cfop (codigocfop,descricao,aplicacao,ativo) "
                + "values ( ?, ?, ?, ?);");
        stmt.setString(1, cfop.getCodigocfop());
        stmt.setString(2, cfop.getDescricao());
        stmt.setString(3, cfop.getAplicacao());
        stmt.setString(4, cfop.getAtivo());
        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites all four columns of the row whose id equals cfop.getId(); when no row has that id
     * the update changes nothing and raises no error.
     */
    public void alterar(Cfop_2 cfop) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "update cfop set codigocfop = ?,descricao = ?,aplicacao = ?,ativo = ? where id = ? ;");
        stmt.setString(1, cfop.getCodigocfop());
        stmt.setString(2, cfop.getDescricao());
        stmt.setString(3, cfop.getAplicacao());
        stmt.setString(4, cfop.getAtivo());
        stmt.setInt(5, cfop.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Looks up by primary key; on a miss the new Cfop_2 is returned with no setter called, so
     * callers must test its fields rather than null to detect absence.
     */
    public Cfop_2 getCfop(int id) throws Exception {

        Cfop_2 cfop = new Cfop_2();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cfop where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cfop.setId(rs.getInt("id"));
            cfop.setCodigocfop(rs.getString("codigocfop"));
            cfop.setDescricao(rs.getString("descricao"));
            cfop.setAplicacao(rs.getString("aplicacao"));
            cfop.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return cfop;

    }

    /**
     * Same mapping as getCfop, but keyed by the code as a bound parameter; if the code occurs more
     * than once, only the first row returned is read.
     */
    public Cfop_2 getCfopCodigo(String codigocfop) throws Exception {
        Cfop_2 cfop = new Cfop_2();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cfop where codigocfop = ?;");
        stmt.setString(1, codigocfop);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            cfop.setId(rs.getInt("id"));
            cfop.setCodigocfop(rs.getString("codigocfop"));
            cfop.setDescricao(rs.getString("descricao"));
            cfop.setAplicacao(rs.getString("aplicacao"));
            cfop.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return cfop;
    }

    /**
     * Keeps only rows whose ativo equals '1', sorted by code; yields an empty list, never null,
     * when none match.
     */
    public ArrayList<Cfop_2> getListaCfopAtivo() throws Exception {
        ArrayList<Cfop_2> lista = new ArrayList<Cfop_2>();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select * from cfop where ativo = '1' order by codigocfop;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cfop_2 cfop = new Cfop_2();
            cfop.setId(rs.getInt("id"));
            cfop.setCodigocfop(rs.getString("codigocfop"));
            cfop.setDescricao(rs.getString("descricao"));
            cfop.setAplicacao(rs.getString("aplicacao"));
            cfop.setAtivo(rs.getString("ativo"));
            lista.add(cfop);
        }

        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns every row regardless of ativo, in whatever order the database yields, since no order
     * by is given.
     */
    public ArrayList<Cfop_2> getListaCfop() throws Exception {
        ArrayList<Cfop_2> lista = new ArrayList<Cfop_2>();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select * from cfop;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cfop_2 cfop = new Cfop_2();
            cfop.setId(rs.getInt("id"));
            cfop.setCodigocfop(rs.getString("codigocfop"));
            cfop.setDescricao(rs.getString("descricao"));
            cfop.setAplicacao(rs.getString("aplicacao"));
            cfop.setAtivo(rs.getString("ativo"));
            lista.add(cfop);
        }

        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Active codes between bounds written as quoted text, so for example '1102' and '2949' are
     * included while '5102' is not; ordered by code.
     */
    public ArrayList<Cfop_2> getListaCfopEntrada() throws Exception {
        ArrayList<Cfop_2> lista = new ArrayList<Cfop_2>();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select * from cfop where ativo = '1' and codigocfop between '1000' and '3999' order by codigocfop;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cfop_2 cfop = new Cfop_2();
            cfop.setId(rs.getInt("id"));
            cfop.setCodigocfop(rs.getString("codigocfop"));
            cfop.setDescricao(rs.getString("descricao"));
            cfop.setAplicacao(rs.getString("aplicacao"));
            cfop.setAtivo(rs.getString("ativo"));
            lista.add(cfop);
        }

        rs.close();
        stmt.close();

        return lista;
    }

    /**
     * Mirror of getListaCfopEntrada for the '5000' to '7999' band, e.g. '5102' and '6108' are
     * returned but '1102' is not.
     */
    public ArrayList<Cfop_2> getListaCfopSaida() throws Exception {
        ArrayList<Cfop_2> lista = new ArrayList<Cfop_2>();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select * from cfop where ativo = '1' and codigocfop between '5000' and '7999' order by codigocfop;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cfop_2 cfop = new Cfop_2();
            cfop.setId(rs.getInt("id"));
            cfop.setCodigocfop(rs.getString("codigocfop"));
            cfop.setDescricao(rs.getString("descricao"));
            cfop.setAplicacao(rs.getString("aplicacao"));
            cfop.setAtivo(rs.getString("ativo"));
            lista.add(cfop);
        }

        rs.close();
        stmt.close();

        return lista;
    }

    /**
     * The one search term is compared exactly against codigocfop and as a prefix against descricao
     * and aplicacao, e.g. "Venda" is bound as "Venda%" and matches "Venda de mercadoria".
     */
    public ArrayList<Cfop_2> pesquisa(String codigoCfopDescricaoAplicacao) throws Exception {
        ArrayList<Cfop_2> lista = new ArrayList<Cfop_2>();
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select * from cfop where codigocfop = ? or descricao like ?"
                + " or aplicacao like ? and ativo <> 3;");
        stmt.setString(1, codigoCfopDescricaoAplicacao);
        stmt.setString(2, codigoCfopDescricaoAplicacao + "%");
        stmt.setString(3, codigoCfopDescricaoAplicacao + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Cfop_2 cfop = new Cfop_2();
            cfop.setId(rs.getInt("id"));
            cfop.setCodigocfop(rs.getString("codigocfop"));
            cfop.setDescricao(rs.getString("descricao"));
            cfop.setAplicacao(rs.getString("aplicacao"));
            cfop.setAtivo(rs.getString("ativo"));
            lista.add(cfop);
        }

        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns true when no row with this code and an ativo other than 3 exists, so true means the
     * code is free and false means it is already in use.
     */
    public boolean verificaCodigoCfop(String cdoCfop) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "select id from cfop where codigocfop = ? and ativo <> 3");
        stmt.setString(1, cdoCfop);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            return false;
        } else {
            return true;
        }
    }

}
