/*
 * Data access for the balcaosb table, where each row maps to a PriteVex holding id, id_empresa,
 * nome, status and ativo. It inserts and updates rows, finds the highest numeric nome for a
 * company, checks whether one row has status LIVRE, and lists a company's rows, either all of them
 * or only the active ones. Each method prepares its own statement on the connection from
 * getConnection and closes that statement, and any result set, before returning. The connection
 * itself is not closed here, so calls can follow one another on it.
 */
package PriteVex;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class PriteVexDao extends GenericDAO{

    /**
     * Only the four data columns are written, so the object's id is never sent and the new row's
     * id comes from the table's own default.
     */
    public void inserir(PriteVex balcaoPriteVex)throws Exception{
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into balcaosb (id_empresa,nome,status,ativo) values ( ?, ?, ?, ?);");
        stmt.setInt(1,balcaoPriteVex.getId_empresa());
        stmt.setString(2,balcaoPriteVex.getNome());
        stmt.setString(3,balcaoPriteVex.getStatus());
        stmt.setString(4,balcaoPriteVex.getAtivo());
        stmt.execute();
        stmt.close();
    }    

    /**
     * The row is matched by id alone and all four data columns are overwritten. If no row has that
     * id, nothing changes and no exception is raised.
     */
    public void alterar(PriteVex balcaoPriteVex)throws Exception{
        PreparedStatement stmt = this.getConnection().prepareStatement("update balcaosb set id_empresa = ?,nome = ?,status = ?,ativo = ? where id = ?;");
        stmt.setInt(1,balcaoPriteVex.getId_empresa());
        stmt.setString(2,balcaoPriteVex.getNome());
        stmt.setString(3,balcaoPriteVex.getStatus());
        stmt.setString(4,balcaoPriteVex.getAtivo());
        stmt.setInt(5,balcaoPriteVex.getId());
        stmt.execute();
        stmt.close();
    }   

    public int getUltimaNumero(int id_empresa) throws Exception{
        // Adding 0 to each nome makes MAX compare numbers, so the result is the highest numeric
        // name, not the last one in text order. With no rows for the company MAX is NULL, getInt
        // returns 0, and the caller gets 0.
        PreparedStatement stmt = this.getConnection().prepareStatement("select max(nome +0) nome from balcaosb where id_empresa = '"+id_empresa+"';");

        ResultSet rs = stmt.executeQuery();

        int ret = 0;

        if(rs.next()){
            ret = rs.getInt("nome");
        }
        rs.close();
        stmt.close();
        return ret;
    }

    /**
     * Returns true only when a row matches both the id and the company and its status equals
     * "LIVRE" exactly, case included. A missing row gives false.
     */
    public boolean verificaPriteVexLivre(PriteVex balcaoSb) throws Exception{
        boolean val = false;

        PreparedStatement stmt = this.getConnection().prepareStatement("select status from balcaosb where id = '"+balcaoSb.getId()+"' and id_empresa = '"+balcaoSb.getId_empresa()+"';");
        
        ResultSet rs = stmt.executeQuery();

        if(rs.next() && rs.getString(1).equals("LIVRE")){
            val = true;
        }
        stmt.close();
        rs.close();

        return val;

    }

    /**
     * Rows are sorted by nome as stored, without the +0 conversion used in getUltimaNumero. A
     * company with no rows gets an empty list, not null.
     */
    public ArrayList<PriteVex> getListaPriteVex(int id_empresa) throws Exception{
        ArrayList<PriteVex> lista = new ArrayList<PriteVex>();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from balcaosb where id_empresa = '"+id_empresa+"' order by nome");

        ResultSet rs = stmt.executeQuery();

        while(rs.next()){

            PriteVex balcaoPriteVex = new PriteVex();

            balcaoPriteVex.setId(rs.getInt("id"));
            balcaoPriteVex.setId_empresa(rs.getInt("id_empresa"));
            balcaoPriteVex.setNome(rs.getString("nome"));
            balcaoPriteVex.setStatus(rs.getString("status"));
            balcaoPriteVex.setAtivo(rs.getString("ativo"));

            lista.add(balcaoPriteVex);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same mapping as getListaPriteVex, but only rows whose ativo is the string '1' are kept.
     */
    public ArrayList<PriteVex> getListaPriteVexAtivo(int id_empresa) throws Exception{
        ArrayList<PriteVex> lista = new ArrayList<PriteVex>();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from balcaosb where id_empresa = '"+id_empresa+"' and ativo = '1' order by nome");

        ResultSet rs = stmt.executeQuery();

        while(rs.next()){

            PriteVex balcaoPriteVex = new PriteVex();

            balcaoPriteVex.setId(rs.getInt("id"));
            balcaoPriteVex.setId_empresa(rs.getInt("id_empresa"));
            balcaoPriteVex.setNome(rs.getString("nome"));
            balcaoPriteVex.setStatus(rs.getString("status"));
            balcaoPriteVex.setAtivo(rs.getString("ativo"));

            lista.add(balcaoPriteVex);
        }
        rs.close();
        stmt.close();
        return lista;
    }    

}
