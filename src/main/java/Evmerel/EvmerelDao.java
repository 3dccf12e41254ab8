/*
 * Moves Evmerel_2 objects to and from the evmerel table over the connection that GenericDAO's
 * getConnection() supplies. inserir and alterar bind the same 17 fields by position, and alterar
 * adds the id as an 18th parameter for its where clause. The three readers run a select and copy
 * each row into a new Evmerel_2, one column at a time. Each method opens and closes its own
 * statement, so the calls need no set order, and any SQL error reaches the caller unhandled.
 */
package Evmerel;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Data access for the evmerel table. The field order and column names, including complento,
 * must stay the same in inserir, alterar and every read method.
 */
public class EvmerelDao extends GenericDAO {

    /**
     * Inserts c as a new row. The id column is not in the column list, so any id held by c is
     * ignored here. Placeholders 1 to 17 must follow the column list exactly, because values are
     * bound by position.
     */
    public void inserir(Evmerel_2 c) throws Exception {
        String sql = "insert into evmerel (id_cidade,id_estado,nome,cpf,crc,cnpj,cep,endereco,numero,complento,bairro,fone,fax,email,email2,pode_download_xml,ativo) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        stmt.setInt(1, c.getId_cidade());
        stmt.setInt(2, c.getId_estado());
        stmt.setString(3, c.getNome());
        stmt.setString(4, c.getCpf());
        stmt.setString(5, c.getCrc());
        stmt.setString(6, c.getCnpj());
        stmt.setString(7, c.getCep());
        stmt.setString(8, c.getEndereco());
        stmt.setString(9, c.getNumero());
        stmt.setString(10, c.getComplento());
        stmt.setString(11, c.getBairro());
        stmt.setString(12, c.getFone());
        stmt.setString(13, c.getFax());
        stmt.setString(14, c.getEmail());
        stmt.setString(15, c.getEmail2());
        stmt.setString(16, c.getPode_download_xml());
        stmt.setString(17, c.getAtivo());

        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites all 17 data columns of the row whose id equals c.getId(). If no row has that id,
     * nothing changes and no exception is raised, because the affected-row count is never checked.
     */
    public void alterar(Evmerel_2 c) throws Exception {
        String sql = " update evmerel set id_cidade = ?,id_estado = ?,nome = ?,cpf = ?,crc = ?,cnpj = ?,cep = ?,endereco = ?,numero = ?,complento = ?,bairro = ?,fone = ?,fax = ?,email = ?,email2 = ?,pode_download_xml = ?,ativo = ? where id = ? ;";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        stmt.setInt(1, c.getId_cidade());
        stmt.setInt(2, c.getId_estado());
        stmt.setString(3, c.getNome());
        stmt.setString(4, c.getCpf());
        stmt.setString(5, c.getCrc());
        stmt.setString(6, c.getCnpj());
        stmt.setString(7, c.getCep());
        stmt.setString(8, c.getEndereco());
        stmt.setString(9, c.getNumero());
        stmt.setString(10, c.getComplento());
        stmt.setString(11, c.getBairro());
        stmt.setString(12, c.getFone());
        stmt.setString(13, c.getFax());
        stmt.setString(14, c.getEmail());
        stmt.setString(15, c.getEmail2());
        stmt.setString(16, c.getPode_download_xml());
        stmt.setString(17, c.getAtivo());
        // The id fills the 18th placeholder, the one in the where clause, after the 17 values
        // being set.
        stmt.setInt(18, c.getId());

        stmt.execute();
        stmt.close();
    }

    /**
     * Returns a new Evmerel_2 even when no row matches; in that case none of its setters are
     * called, so the caller gets the object exactly as its constructor left it.
     */
    public Evmerel_2 getEvmerel(int id) throws Exception {
        Evmerel_2 c = new Evmerel_2();
        // The id is quoted as a string literal, unlike in TalbeVexDao, so the database
        // compares text against the id column.
        String sql = "select * from evmerel where id = '" + id + "';";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);

        ResultSet rs = stmt.executeQuery();
        // Every returned row is copied into the same object, so if several rows came back the last
        // one would win.
        while (rs.next()) {
            // getInt returns 0 for SQL NULL and getString returns null, so empty columns appear as
            // 0 or null on the object.
            c.setId(rs.getInt("id"));
            c.setId_cidade(rs.getInt("id_cidade"));
            c.setId_estado(rs.getInt("id_estado"));
            c.setNome(rs.getString("nome"));
            c.setCpf(rs.getString("cpf"));
            c.setCrc(rs.getString("crc"));
            c.setCnpj(rs.getString("cnpj"));
            c.setCep(rs.getString("cep"));
            c.setEndereco(rs.getString("endereco"));
            c.setNumero(rs.getString("numero"));
            c.setComplento(rs.getString("complento"));
            c.setBairro(rs.getString("bairro"));
            c.setFone(rs.getString("fone"));
            c.setFax(rs.getString("fax"));
            c.setEmail(rs.getString("email"));
            c.setEmail2(rs.getString("email2"));
            c.setPode_download_xml(rs.getString("pode_download_xml"));
            c.setAtivo(rs.getString("ativo"));
        }

        rs.close();
        stmt.close();
        return c;
    }

    /**
     * Returns only rows whose ativo column equals the text '1'; any other value, including NULL,
     * is left out. With no match the list is empty, never null.
     */
    public ArrayList<Evmerel_2> getListaAtivo() throws Exception {
        ArrayList<Evmerel_2> listEvmerel = new ArrayList<>();

        String sql = "select * from evmerel where ativo = '1';";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            //criar novo evmerel
            Evmerel_2 c = new Evmerel_2();
            c.setId(rs.getInt("id"));
            c.setId_cidade(rs.getInt("id_cidade"));
            c.setId_estado(rs.getInt("id_estado"));
            c.setNome(rs.getString("nome"));
            c.setCpf(rs.getString("cpf"));
            c.setCrc(rs.getString("crc"));
            c.setCnpj(rs.getString("cnpj"));
            c.setCep(rs.getString("cep"));
            c.setEndereco(rs.getString("endereco"));
            c.setNumero(rs.getString("numero"));
            c.setComplento(rs.getString("complento"));
            c.setBairro(rs.getString("bairro"));
            c.setFone(rs.getString("fone"));
            c.setFax(rs.getString("fax"));
            c.setEmail(rs.getString("email"));
            c.setEmail2(rs.getString("email2"));
            c.setPode_download_xml(rs.getString("pode_download_xml"));
            c.setAtivo(rs.getString("ativo"));
            listEvmerel.add(c);
        }
        rs.close();
        stmt.close();

        return listEvmerel;
    }

    /**
     * Matches the id exactly or the start of the name, as in TalbeVexDao. A search for "3"
     * returns id 3 plus every name starting with "3".
     */
    public ArrayList<Evmerel_2> getListaPesquisar(String idNome) throws Exception {
        ArrayList<Evmerel_2> listEvmerel = new ArrayList<>();

        String sql = "select * from evmerel where id = ? or nome like ?;";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        // The id is bound as a string, so the same search text serves both the id comparison and
        // the name pattern.
        stmt.setString(1, idNome);
        // The text goes into LIKE unescaped, so a % or _ typed in the search acts as a wildcard. A
        // null idNome becomes the pattern "null%" through string concatenation.
        stmt.setString(2, idNome + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            //criar novo evmerel
            Evmerel_2 c = new Evmerel_2();
            c.setId(rs.getInt("id"));
            c.setId_cidade(rs.getInt("id_cidade"));
            c.setId_estado(rs.getInt("id_estado"));
            c.setNome(rs.getString("nome"));
            c.setCpf(rs.getString("cpf"));
            c.setCrc(rs.getString("crc"));
            c.setCnpj(rs.getString("cnpj"));
            c.setCep(rs.getString("cep"));
            c.setEndereco(rs.getString("endereco"));
            c.setNumero(rs.getString("numero"));
            c.setComplento(rs.getString("complento"));
            c.setBairro(rs.getString("bairro"));
            c.setFone(rs.getString("fone"));
            c.setFax(rs.getString("fax"));
            c.setEmail(rs.getString("email"));
            c.setEmail2(rs.getString("email2"));
            c.setPode_download_xml(rs.getString("pode_download_xml"));
            c.setAtivo(rs.getString("ativo"));
            listEvmerel.add(c);
        }

        rs.close();
        stmt.close();

        return listEvmerel;
    }

}
