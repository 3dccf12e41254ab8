package Pais;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class PaisDao extends GenericDAO{
 public Pais getPais(int id) throws Exception{
  Pais pais = new Pais();
  PreparedStatement stmt;
  // Looks up a single country by id. If no row matches, it returns an empty Pais rather than null.
  stmt = (PreparedStatement) this.getConnection().prepareStatement("select * from pais where id = '"+id+"';");
  ResultSet rs = stmt.executeQuery();
   while (rs.next()) {
    pais.setId(rs.getInt("id"));
    pais.setCodigo(rs.getString("codigo"));
    pais.setNome(rs.getString("nome"));

  }
  rs.close();
  stmt.close();
  return pais;
 }
  /**
   * Returns every country row. The list is empty, not null, when the table has no rows.
   */
  public ArrayList<Pais> getLista() throws Exception{
  ArrayList<Pais> lista = new ArrayList<Pais>();
  PreparedStatement stmt;
  stmt = (PreparedStatement) this.getConnection().prepareStatement("select * from pais;");
  ResultSet rs = stmt.executeQuery();
   while (rs.next()) {
    Pais pais = new Pais();
    pais.setId(rs.getInt("id"));
    pais.setCodigo(rs.getString("codigo"));
    pais.setNome(rs.getString("nome"));
 lista.add(pais);
  }
  rs.close();
  stmt.close();
  return lista;
 }
 }
