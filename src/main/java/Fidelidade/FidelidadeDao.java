/*
 * Records and queries rows of the fidelidade table using the connection inherited from GenericDAO,
 * converting between rows and Fidelidade_2 objects. Inserts write every column except id. Reads
 * cover single lookups by id or by sale, a date-bounded statement per client, and a balance that
 * nets credits against all other amounts. Each method prepares and closes its own statement.
 */
package Fidelidade;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class FidelidadeDao extends GenericDAO{

    public void inserir(Fidelidade_2 fidelidade) throws Exception{  
        
        // The eleven placeholders are bound from 1 to 11 below in exactly this column order, so
        // the list and the bindings must change together.
        PreparedStatement stmt=this.getConnection().prepareStatement("insert into fidelidade (id_empresa,id_venda,id_cliente,natureza,operacao,"
                + "cpf,data_hora,valor,status,datahora_ex,id_usuario_ex) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        
        stmt.setInt(1, fidelidade.getId_empresa());
        stmt.setInt(2, fidelidade.getId_venda());
        stmt.setInt(3, fidelidade.getId_cliente());
        stmt.setString(4, fidelidade.getNatureza());
        stmt.setString(5, fidelidade.getOperacao());
        stmt.setString(6, fidelidade.getCpf());
        // data_hora and datahora_ex are bound as strings, so their text must be in a format the
        // database accepts.
        stmt.setString(7, fidelidade.getData_hora());
        stmt.setDouble(8, fidelidade.getValor());
        stmt.setString(9, fidelidade.getStatus());
        stmt.setString(10, fidelidade.getDatahora_ex());
        stmt.setInt(11, fidelidade.getId_usuario_ex());
        stmt.execute();
        stmt.close();
               
        
    }
    
    /**
     * Each matching row overwrites the same object, so the last row read wins; with no match, the
     * newly constructed Fidelidade_2 is returned unchanged.
     */
    public Fidelidade_2 getFidelidade(int id) throws Exception{
        
        Fidelidade_2 fidelidade = new Fidelidade_2();
        PreparedStatement stmt=this.getConnection().prepareStatement("select * from fidelidade where id = '"+id+"'");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()){
                
            fidelidade.setId(rs.getInt("id"));
            fidelidade.setId_empresa(rs.getInt("id_empresa"));                        
            fidelidade.setId_venda(rs.getInt("id_venda"));
            fidelidade.setId_cliente(rs.getInt("id_cliente"));
            fidelidade.setNatureza(rs.getString("natureza"));
            fidelidade.setOperacao(rs.getString("operacao"));
            fidelidade.setCpf(rs.getString("cpf"));
            fidelidade.setData_hora(rs.getString("data_hora"));
            fidelidade.setValor(rs.getDouble("valor"));
            fidelidade.setStatus(rs.getString("status"));
            fidelidade.setDatahora_ex(rs.getString("datahora_ex"));
            fidelidade.setId_usuario_ex(rs.getInt("id_usuario_ex"));                         
                
        }        
        rs.close();
        stmt.close();
        
        return fidelidade;
                
    }
    
    /**
     * A sale can match several rows. Without ORDER BY, the database decides which row is read last
     * and therefore returned.
     */
    public Fidelidade_2 getFidelidadeVenda(int id_venda) throws Exception{
        
        Fidelidade_2 fidelidade = new Fidelidade_2();
        PreparedStatement stmt=this.getConnection().prepareStatement("select * from fidelidade where id_venda = '"+id_venda+"'");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()){
                
            fidelidade.setId(rs.getInt("id"));
            fidelidade.setId_empresa(rs.getInt("id_empresa"));                        
            fidelidade.setId_venda(rs.getInt("id_venda"));
            fidelidade.setId_cliente(rs.getInt("id_cliente"));
            fidelidade.setNatureza(rs.getString("natureza"));
            fidelidade.setOperacao(rs.getString("operacao"));
            fidelidade.setCpf(rs.getString("cpf"));
            fidelidade.setData_hora(rs.getString("data_hora"));
            fidelidade.setValor(rs.getDouble("valor"));
            fidelidade.setStatus(rs.getString("status"));
            fidelidade.setDatahora_ex(rs.getString("datahora_ex"));
            fidelidade.setId_usuario_ex(rs.getInt("id_usuario_ex"));                         
                
        }        
        rs.close();
        stmt.close();
        
        return fidelidade;
                
    }
    
    /**
     * Both dates are compared with BETWEEN against date(data_hora), so both ends are inclusive: a
     * start and end on the same day return every row from that day.
     */
    public ArrayList<Fidelidade_2> getListaExtrato(int id_empresa, String data_inicial, String data_final, int id_cliente) throws Exception{
        
        ArrayList<Fidelidade_2> lista = new ArrayList<>();
        
        PreparedStatement stmt=this.getConnection().prepareStatement("select * from fidelidade where date(data_hora) between ? and ? and id_cliente = '"+id_cliente+"';");
        stmt.setString(1, data_inicial);
        stmt.setString(2, data_final);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()){
                // A new object is created for each row, unlike in the single lookups, so every row
                // stays separate in the list; an empty range gives an empty list.
                Fidelidade_2 fidelidade = new Fidelidade_2();
                fidelidade.setId(rs.getInt("id"));
                fidelidade.setId_venda(rs.getInt("id_venda"));
                fidelidade.setId_cliente(rs.getInt("id_cliente"));
                fidelidade.setNatureza(rs.getString("natureza"));
                fidelidade.setOperacao(rs.getString("operacao"));
                fidelidade.setCpf(rs.getString("cpf"));
                fidelidade.setData_hora(rs.getString("data_hora"));
                fidelidade.setValor(rs.getDouble("valor"));
                fidelidade.setStatus(rs.getString("status"));
                fidelidade.setDatahora_ex(rs.getString("datahora_ex"));
                fidelidade.setId_usuario_ex(rs.getInt("id_usuario_ex"));                           
                lista.add(fidelidade);
        }        
        
        rs.close();
        stmt.close();
        
        return lista;
    }
    
    /**
     * Sums valor per OPERACAO and nets the groups: a CREDITO group adds and any other group
     * subtracts. For example, CREDITO rows totalling 150 and DEBITO rows totalling 40 give 150 -
     * 40 = 110, and a client with no rows gets 0.0.
     */
    public double getSaldo(int id_cliente) throws Exception{
        
        double c = 0.0, d = 0.0;
        
        PreparedStatement stmt=this.getConnection().prepareStatement("SELECT SUM(VALOR), OPERACAO FROM fidelidade where id_cliente = '"+id_cliente+"'GROUP BY OPERACAO;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()){             
            
            // The comparison is exact and case-sensitive, so a value such as credito counts as a
            // deduction.
            if(rs.getString(2).equals("CREDITO")){
                
                c = c + rs.getDouble(1);
                
            }else{
                
                d = d + rs.getDouble(1);
            }
        }        
        
        rs.close();
        stmt.close();
        
        return (c - d);
    }
    
}
