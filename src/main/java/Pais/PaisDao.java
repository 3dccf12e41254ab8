/*
 * Reads country rows from the pais table through the connection inherited from GenericDAO. It maps
 * id, codigo and nome onto Pais_2 objects, either one row by id or all rows.
 */
package Pais;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class PaisDao extends GenericDAO{
 /**
  * When no row has the id, the freshly built Pais_2 is returned rather than null. If several rows
  * matched, the last one read would win.
  */
 public Pais_2 getPais(int id) throws Exception{
  Pais_2 pais = new Pais_2();
  PreparedStatement stmt;
  stmt = this.getConnection().prepareStatement("select * from pais where id = '"+id+"';");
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
  public ArrayList<Pais_2> getLista() throws Exception{
  ArrayList<Pais_2> lista = new ArrayList<Pais_2>();
  PreparedStatement stmt;
  stmt = this.getConnection().prepareStatement("select * from pais;");
  ResultSet rs = stmt.executeQuery();
   while (rs.next()) {
    Pais_2 pais = new Pais_2();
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
