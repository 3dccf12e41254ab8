/*
 * Saves and reads nutrition-table records in the nutricional table through the connection
 * inherited from GenericDAO, with Nutricional_2 as the carrier object in both directions. inserir
 * and alterar copy the object's getters into statement parameters, and the three readers copy each
 * result row back through its setters. The readers map the same sixteen columns in the same way,
 * so a column added or renamed must be changed in every method. Each method prepares and closes
 * its own statement and keeps no state in this class. alterar needs an id already set on the
 * object, such as one filled in by getNutricional or pesquisa.
 */
package Nutricional;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class NutricionalDao extends GenericDAO {

    /**
     * Parameter positions 1 to 15 follow the column list word for word, so a column inserted in
     * the SQL must also shift every later setX index. No id is bound, so the id comes from the
     * table itself.
     */
    public void inserir(Nutricional_2 nutricional) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into nutricional "
                + "(nome,"
                + "toledo_qtde,"
                + "toledo_unidade_porcao,"
                + "toledo_med_caseira_inteira,"
                + "toledo_med_caseira_decimal,"
                + "toledo_med_caseira_utilizada,"
                + "toledo_valor_energetico,"
                + "toledo_carboidratos,"
                + "toledo_proteinas,"
                + "toledo_gorduras_totais,"
                + "toledo_gorduras_saturadas,"
                + "toledo_gorduras_trans,"
                + "toledo_fibra_alimentar,"
                + "toledo_sodio,"
                + "ativo) "
                + "values "
                + "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        // Text columns (nome, unidade_porcao, med_caseira_decimal, med_caseira_utilizada, ativo)
        // are bound as strings and the amounts as doubles, matching the getter types.
        stmt.setString(1, nutricional.getNome());
        stmt.setDouble(2, nutricional.getToledo_qtde());
        stmt.setString(3, nutricional.getToledo_unidade_porcao());
        stmt.setDouble(4, nutricional.getToledo_med_caseira_inteira());
        stmt.setString(5, nutricional.getToledo_med_caseira_decimal());
        stmt.setString(6, nutricional.getToledo_med_caseira_utilizada());
        stmt.setDouble(7, nutricional.getToledo_valor_energetico());
        stmt.setDouble(8, nutricional.getToledo_carboidratos());
        stmt.setDouble(9, nutricional.getToledo_proteinas());
        stmt.setDouble(10, nutricional.getToledo_gorduras_totais());
        stmt.setDouble(11, nutricional.getToledo_gorduras_saturadas());
        stmt.setDouble(12, nutricional.getToledo_gorduras_trans());
        stmt.setDouble(13, nutricional.getToledo_fibra_alimentar());
        stmt.setDouble(14, nutricional.getToledo_sodio());
        // ativo is written as a string here, while getListaNutricionalAtivos filters it against
        // the number 1, so the stored value must be one the database treats as equal to 1 for the
        // record to count as active.
        stmt.setString(15, nutricional.getAtivo());
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Overwrites all fifteen data columns of the row whose id equals nutricional.getId(). Every
     * field is rewritten, so an object with only some fields set will blank or zero the rest. If
     * no row has that id, nothing changes and no error is raised here.
     */
    public void alterar(Nutricional_2 nutricional) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("update nutricional set "
                + "nome = ?,"
                + "toledo_qtde = ?,"
                + "toledo_unidade_porcao = ?,"
                + "toledo_med_caseira_inteira = ?,"
                + "toledo_med_caseira_decimal = ?,"
                + "toledo_med_caseira_utilizada = ?,"
                + "toledo_valor_energetico = ?,"
                + "toledo_carboidratos = ?,"
                + "toledo_proteinas = ?,"
                + "toledo_gorduras_totais = ?,"
                + "toledo_gorduras_saturadas = ?,"
                + "toledo_gorduras_trans = ?,"
                + "toledo_fibra_alimentar = ?,"
                + "toledo_sodio = ?,"
                + "ativo = ? "
                + "where id = ?;");
        stmt.setString(1, nutricional.getNome());
        stmt.setDouble(2, nutricional.getToledo_qtde());
        stmt.setString(3, nutricional.getToledo_unidade_porcao());
        stmt.setDouble(4, nutricional.getToledo_med_caseira_inteira());
        stmt.setString(5, nutricional.getToledo_med_caseira_decimal());
        stmt.setString(6, nutricional.getToledo_med_caseira_utilizada());
        stmt.setDouble(7, nutricional.getToledo_valor_energetico());
        stmt.setDouble(8, nutricional.getToledo_carboidratos());
        stmt.setDouble(9, nutricional.getToledo_proteinas());
        stmt.setDouble(10, nutricional.getToledo_gorduras_totais());
        stmt.setDouble(11, nutricional.getToledo_gorduras_saturadas());
        stmt.setDouble(12, nutricional.getToledo_gorduras_trans());
        stmt.setDouble(13, nutricional.getToledo_fibra_alimentar());
        stmt.setDouble(14, nutricional.getToledo_sodio());
        stmt.setString(15, nutricional.getAtivo());
        // The id is bound last because the where placeholder comes after the fifteen set
        // placeholders.
        stmt.setInt(16, nutricional.getId());
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Returns a Nutricional_2 for the given id, created before the query runs, so a missing id
     * still yields an object whose fields are just as a fresh Nutricional_2 leaves them, never
     * null.
     */
    public Nutricional_2 getNutricional(int id) throws Exception {
        Nutricional_2 nutricional = new Nutricional_2();
        // The int id is written into the SQL text as a quoted literal instead of a bound
        // parameter. For id 7 the query reads where id = '7'.
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from nutricional where id = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        // The loop overwrites the same object on each row, so if several rows matched, the values
        // of the last row read would be returned.
        while (rs.next()) { 
            nutricional.setId(rs.getInt("id"));
            nutricional.setNome(rs.getString("nome"));
            nutricional.setToledo_qtde(rs.getDouble("toledo_qtde"));
            nutricional.setToledo_unidade_porcao(rs.getString("toledo_unidade_porcao"));
            nutricional.setToledo_med_caseira_inteira(rs.getDouble("toledo_med_caseira_inteira"));
            nutricional.setToledo_med_caseira_decimal(rs.getString("toledo_med_caseira_decimal"));
            nutricional.setToledo_med_caseira_utilizada(rs.getString("toledo_med_caseira_utilizada"));
            nutricional.setToledo_valor_energetico(rs.getDouble("toledo_valor_energetico"));
            nutricional.setToledo_carboidratos(rs.getDouble("toledo_carboidratos"));
            nutricional.setToledo_proteinas(rs.getDouble("toledo_proteinas"));
            nutricional.setToledo_gorduras_totais(rs.getDouble("toledo_gorduras_totais"));
            nutricional.setToledo_gorduras_saturadas(rs.getDouble("toledo_gorduras_saturadas"));
            nutricional.setToledo_gorduras_trans(rs.getDouble("toledo_gorduras_trans"));
            nutricional.setToledo_fibra_alimentar(rs.getDouble("toledo_fibra_alimentar"));
            nutricional.setToledo_sodio(rs.getDouble("toledo_sodio"));
            nutricional.setAtivo(rs.getString("ativo"));
        }
        stmt.execute();
        stmt.close();
        return nutricional;
    }

    /**
     * Searches by one user-typed string that may be either an id or the start of a name. The
     * result is an empty list, not null, when nothing matches.
     */
    public ArrayList<Nutricional_2> pesquisa(String idNome) throws Exception {
        ArrayList<Nutricional_2> lista = new ArrayList<>();
        // Because the two tests are joined with or in one select, a row that matches both the id
        // and the name appears only once in the list.
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from nutricional where id = ? or nome like ?;");
        stmt.setString(1, idNome);
        // A trailing % turns the name test into a prefix match. For "Arr" it matches "Arroz" but
        // not "Farinha de Arroz". For "12" a row with id 12 and any name starting with "12" both
        // match. An empty string becomes "%", which matches every row whose nome is not null.
        stmt.setString(2, idNome + "%");
        ResultSet rs = stmt.executeQuery();
        // A new Nutricional_2 is made for each row so that the list entries do not share one
        // object.
        while (rs.next()) { 
            Nutricional_2 nutricional = new Nutricional_2();
            nutricional.setId(rs.getInt("id"));
            nutricional.setNome(rs.getString("nome"));
            nutricional.setToledo_qtde(rs.getDouble("toledo_qtde"));
            nutricional.setToledo_unidade_porcao(rs.getString("toledo_unidade_porcao"));
            nutricional.setToledo_med_caseira_inteira(rs.getDouble("toledo_med_caseira_inteira"));
            nutricional.setToledo_med_caseira_decimal(rs.getString("toledo_med_caseira_decimal"));
            nutricional.setToledo_med_caseira_utilizada(rs.getString("toledo_med_caseira_utilizada"));
            nutricional.setToledo_valor_energetico(rs.getDouble("toledo_valor_energetico"));
            nutricional.setToledo_carboidratos(rs.getDouble("toledo_carboidratos"));
            nutricional.setToledo_proteinas(rs.getDouble("toledo_proteinas"));
            nutricional.setToledo_gorduras_totais(rs.getDouble("toledo_gorduras_totais"));
            nutricional.setToledo_gorduras_saturadas(rs.getDouble("toledo_gorduras_saturadas"));
            nutricional.setToledo_gorduras_trans(rs.getDouble("toledo_gorduras_trans"));
            nutricional.setToledo_fibra_alimentar(rs.getDouble("toledo_fibra_alimentar"));
            nutricional.setToledo_sodio(rs.getDouble("toledo_sodio"));
            nutricional.setAtivo(rs.getString("ativo"));
            lista.add(nutricional);
        }
        stmt.execute();
        stmt.close();
        return lista;
    }
    
    /**
     * Lists only records whose ativo equals 1, in whatever order the database returns them, as an
     * empty list when none match.
     */
    public ArrayList<Nutricional_2> getListaNutricionalAtivos() throws Exception {
        ArrayList<Nutricional_2> lista = new ArrayList<>();
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from nutricional where ativo = 1");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) { 
            Nutricional_2 nutricional = new Nutricional_2();
            nutricional.setId(rs.getInt("id"));
            nutricional.setNome(rs.getString("nome"));
            nutricional.setToledo_qtde(rs.getDouble("toledo_qtde"));
            nutricional.setToledo_unidade_porcao(rs.getString("toledo_unidade_porcao"));
            nutricional.setToledo_med_caseira_inteira(rs.getDouble("toledo_med_caseira_inteira"));
            nutricional.setToledo_med_caseira_decimal(rs.getString("toledo_med_caseira_decimal"));
            nutricional.setToledo_med_caseira_utilizada(rs.getString("toledo_med_caseira_utilizada"));
            nutricional.setToledo_valor_energetico(rs.getDouble("toledo_valor_energetico"));
            nutricional.setToledo_carboidratos(rs.getDouble("toledo_carboidratos"));
            nutricional.setToledo_proteinas(rs.getDouble("toledo_proteinas"));
            nutricional.setToledo_gorduras_totais(rs.getDouble("toledo_gorduras_totais"));
            nutricional.setToledo_gorduras_saturadas(rs.getDouble("toledo_gorduras_saturadas"));
            nutricional.setToledo_gorduras_trans(rs.getDouble("toledo_gorduras_trans"));
            nutricional.setToledo_fibra_alimentar(rs.getDouble("toledo_fibra_alimentar"));
            nutricional.setToledo_sodio(rs.getDouble("toledo_sodio"));
            nutricional.setAtivo(rs.getString("ativo"));
            lista.add(nutricional);
        }
        stmt.execute();
        stmt.close();
        return lista;
    }

}
