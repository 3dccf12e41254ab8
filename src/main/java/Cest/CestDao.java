/*
 * Maps the cest table, where each row holds a cest code, an ncm code and a descricao, to and from
 * Cest_2 beans. Each method prepares one statement on the inherited getConnection(), reads or
 * writes, and closes what it opened before returning. Single lookups return a bean with default
 * fields when nothing matches. The list methods share the same column mapping and differ only in
 * grouping and filtering.
 */
package Cest;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class CestDao extends GenericDAO{

     /**
      * id is not supplied, so the table assigns it, and nothing here checks whether the cest code
      * already exists.
      */
     public void inserir(Cest_2 cest) throws Exception{

        PreparedStatement stmt = this.getConnection().prepareStatement("insert into cest (cest,ncm,descricao) values ( ?, ?, ?);");
        stmt.setString(1, cest.getCest());
        stmt.setString(2, cest.getNcm());
        stmt.setString(3, cest.getDescricao());
        stmt.execute();
        stmt.close();
    }

    /**
     * All three data columns are rewritten for the row whose id matches; an unknown id updates
     * nothing.
     */
    public void alterar(Cest_2 cest) throws Exception{

        PreparedStatement stmt = this.getConnection().prepareStatement("update cest set cest = ?,ncm = ?,descricao = ? where id = ? ;");
        stmt.setString(1, cest.getCest());
        stmt.setString(2, cest.getNcm());
        stmt.setString(3, cest.getDescricao());
        stmt.setInt(4, cest.getId());
        stmt.execute();
        stmt.close();
    }

    public Cest_2 getCest(int id) throws Exception {

        Cest_2 cest = new Cest_2();

        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cest where id = " + id);
        ResultSet rs = stmt.executeQuery();
        if(rs.next()){
            cest.setId(rs.getInt("id"));
            cest.setCest(rs.getString("cest"));
            cest.setNcm(rs.getString("ncm"));
            cest.setDescricao(rs.getString("descricao"));
        }
        rs.close();
        stmt.close();
        return cest;
    }
    public Cest_2 getCestCodigo(String codigoCest) throws Exception {

        Cest_2 cest = new Cest_2();

        // group by cest folds rows that share this code into one result and only the first
        // returned row is copied, so when a code appears with several ncm values, which ncm and
        // descricao come back is left to the database.
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from cest where cest = ? group by cest;");
        stmt.setString(1, codigoCest);
        ResultSet rs = stmt.executeQuery();
        if(rs.next()){
            cest.setId(rs.getInt("id"));
            cest.setCest(rs.getString("cest"));
            cest.setNcm(rs.getString("ncm"));
            cest.setDescricao(rs.getString("descricao"));
        }
        rs.close();
        stmt.close();
        return cest;
    }

    /**
     * Every row with this ncm is read and each one overwrites the bean, so when several cest codes
     * share one ncm the last row read is returned.
     */
    public Cest_2 getCestNcm(String ncm) throws Exception{

       Cest_2 cest = new Cest_2();
       PreparedStatement stmt = this.getConnection().prepareStatement("select * from cest where ncm = ?;");
       stmt.setString(1, ncm);
       ResultSet rs = stmt.executeQuery();
       while(rs.next()){
            cest.setId(rs.getInt("id"));
            cest.setCest(rs.getString("cest"));
            cest.setNcm(rs.getString("ncm"));
            cest.setDescricao(rs.getString("descricao"));
       }
       rs.close();
       stmt.close();
       return cest;
     }

    /**
     * There is no order by, so the list comes back in whatever order the database returns the
     * rows.
     */
    public ArrayList<Cest_2> getLista() throws Exception {

      ArrayList<Cest_2> lista = new ArrayList<>();
      PreparedStatement stmt = this.getConnection().prepareStatement("select * from cest;");
      ResultSet rs = stmt.executeQuery();
      while(rs.next()){
          Cest_2 cest = new Cest_2();
          cest.setId(rs.getInt("id"));
          cest.setCest(rs.getString("cest"));
          cest.setNcm(rs.getString("ncm"));
          cest.setDescricao(rs.getString("descricao"));
          lista.add(cest);
      }
      rs.close();
      stmt.close();
      return lista;
  }

  public ArrayList<Cest_2> getListaAtivo() throws Exception{

      ArrayList<Cest_2> lista = new ArrayList<>();

      // executar o sql select usando o executeQuery

      PreparedStatement stmt = this.getConnection().prepareStatement("select * from cest group by cest");
      ResultSet rs = stmt.executeQuery();

      // percorrer o resultado e adiciona-lo à ArrayList
      while(rs.next()){
          Cest_2 cest = new Cest_2();

          cest.setId(rs.getInt("id"));
          cest.setCest(rs.getString("cest"));
          cest.setNcm(rs.getString("ncm"));
          cest.setDescricao(rs.getString("descricao"));

          lista.add(cest);
      }
      // fechar o ResultSet

      rs.close();

       // fechar o stmt

      stmt.close();

       // retornar a ArrayList
      return lista;
  }

  /**
   * The same prefix is tried against both codes: for "2101" a row matches if its cest or its ncm
   * starts with "2101", and an empty string matches every row where either column is non-null.
   */
  public ArrayList<Cest_2> getListaPesquisa(String cestNcm) throws Exception{

    ArrayList<Cest_2> lista = new ArrayList<>();
    PreparedStatement stmt = this.getConnection().prepareStatement("select * from cest where cest like ? or ncm like ?;");
    stmt.setString(1, cestNcm + "%");
    stmt.setString(2, cestNcm + "%");
    ResultSet rs = stmt.executeQuery();
    while(rs.next()){
        Cest_2 cest = new Cest_2();

        cest.setId(rs.getInt("id"));
        cest.setCest(rs.getString("cest"));
        cest.setNcm(rs.getString("ncm"));
        cest.setDescricao(rs.getString("descricao"));

        lista.add(cest);
    }
    rs.close();
    stmt.close();
    return lista;
  }
}
