/*
 * Reads and writes rows of the integrador table, mapping each row to an Integrador_2 with id,
 * nome, three intermediador fields and ativo. inserir leaves the id to the database, and alterar
 * finds the row by the object's id and overwrites the other five columns. The three read methods
 * share one column-to-setter mapping: getIntegrador fetches one row by id, getListaIntegrador
 * searches by id or name prefix, and getListaIntegradorAtivo returns the rows whose ativo is '1'.
 * Each method closes its statement before returning.
 */
package Integrador;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class IntegradorDao extends GenericDAO{

    public void inserir(Integrador_2 integrador) throws Exception {
        // id is not in the column list, so the table must generate it. The new id is not read
        // back, so the passed object keeps its old id.
        PreparedStatement stmt = getConnection().prepareStatement("insert into integrador (nome,intermediador_nome,intermediador_cnpj,intermediador_id,ativo) values ( ?, ?, ?, ?, ?);");
        stmt.setString(1, integrador.getNome());
        stmt.setString(2, integrador.getIntermediador_nome());
        stmt.setString(3, integrador.getIntermediador_cnpj());
        stmt.setString(4, integrador.getIntermediador_id());
        stmt.setString(5, integrador.getAtivo());
        stmt.execute();
        stmt.close();
    }

    public void alterar(Integrador_2 integrador) throws Exception {
        // All five columns are overwritten, so a null field in the object clears the stored value.
        // An id that matches no row updates nothing and raises no error.
        PreparedStatement stmt = getConnection().prepareStatement("update integrador set nome = ?,intermediador_nome = ?,intermediador_cnpj = ?,intermediador_id = ?,ativo = ? where id = ?;");
        stmt.setString(1, integrador.getNome());
        stmt.setString(2, integrador.getIntermediador_nome());
        stmt.setString(3, integrador.getIntermediador_cnpj());
        stmt.setString(4, integrador.getIntermediador_id());
        stmt.setString(5, integrador.getAtivo());
        stmt.setInt(6, integrador.getId());
        stmt.execute();
        stmt.close();
    }

    public Integrador_2 getIntegrador(int id) throws Exception {
        // Built before the query so that an unknown id returns an object with the constructor's
        // defaults instead of null.
        Integrador_2 integrador = new Integrador_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from integrador where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            integrador.setId(rs.getInt("id"));
            integrador.setNome(rs.getString("nome"));
            integrador.setIntermediador_nome(rs.getString("intermediador_nome"));
            integrador.setIntermediador_cnpj(rs.getString("intermediador_cnpj"));
            integrador.setIntermediador_id(rs.getString("intermediador_id"));
            integrador.setAtivo(rs.getString("ativo"));
        }
        rs.close();
        stmt.close();
        return integrador;
    }

    public ArrayList<Integrador_2> getListaIntegrador(String idNome) throws Exception {
        ArrayList<Integrador_2> lista = new ArrayList<Integrador_2>();
        // One input serves as both an exact id and a name prefix. For example, "12" matches the
        // row with id 12 and every nome starting with "12".
        PreparedStatement stmt = getConnection().prepareStatement("select * from integrador where id = ? or nome like ?;");
        stmt.setString(1, idNome);
        // Any % or _ inside idNome also acts as a LIKE wildcard, not as a literal character.
        stmt.setString(2, idNome + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Integrador_2 integrador = new Integrador_2();
            integrador.setId(rs.getInt("id"));
            integrador.setNome(rs.getString("nome"));
            integrador.setIntermediador_nome(rs.getString("intermediador_nome"));
            integrador.setIntermediador_cnpj(rs.getString("intermediador_cnpj"));
            integrador.setIntermediador_id(rs.getString("intermediador_id"));
            integrador.setAtivo(rs.getString("ativo"));
            lista.add(integrador);
        }
        rs.close();
        stmt.close();
        return lista;
    }
    
    public ArrayList<Integrador_2> getListaIntegradorAtivo() throws Exception {
        ArrayList<Integrador_2> lista = new ArrayList<Integrador_2>();
        // No ORDER BY is given, so the list order is whatever the database returns.
        PreparedStatement stmt = getConnection().prepareStatement("select * from integrador where ativo = '1';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Integrador_2 integrador = new Integrador_2();
            integrador.setId(rs.getInt("id"));
            integrador.setNome(rs.getString("nome"));
            integrador.setIntermediador_nome(rs.getString("intermediador_nome"));
            integrador.setIntermediador_cnpj(rs.getString("intermediador_cnpj"));
            integrador.setIntermediador_id(rs.getString("intermediador_id"));
            integrador.setAtivo(rs.getString("ativo"));
            lista.add(integrador);
        }
        rs.close();
        stmt.close();
        return lista;
    }   
    
}
