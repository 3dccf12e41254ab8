/*
 * Stores and reads melvirix rows, each a 'MESA' or a 'COMANDA', and copies every column into a
 * MelviRix_2 bean. inserir and alterar write rows, the list methods filter by tipo and ativo, and
 * the verifica methods test whether one id has a status from a fixed set. liberaMelviRix sets a
 * row back to 'LIVRE'. Only getMelviRixConsumo and getListaMesaGourmet add gourmet data: the first
 * asks GourmetDao by id, the second uses a left join in SQL. Each call takes its statement from
 * the inherited getConnection(), and no call depends on an earlier one.
 */
package MelviRix;

import Conecxao.GenericDAO;

import Gourmet.GourmetDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * DAO for the melvirix table, where each row is either a 'MESA' or a 'COMANDA', told apart by
 * the tipo column. Every method prepares its own statement on getConnection() and closes it before
 * returning, but only on the normal path; an exception thrown mid-method leaves the statement and
 * result set open.
 */
public class MelviRixDao extends GenericDAO{
    
        /**
         * One GourmetDao per DAO instance, used only by getMelviRixConsumo to attach the
         * gourmet header and item lists.
         */
        private GourmetDao    gourmetDao = new GourmetDao();

        /**
         * Inserts a new row from the bean's six text fields. id is not in the column list, so the
         * bean's id is neither written nor updated by this call.
         */
        public  void inserir (MelviRix_2 melviRix)throws Exception{
            PreparedStatement stmt = getConnection().  prepareStatement
            ("insert into melviRix "
                            + "(tipo,nome,capacidade,status,motivo,ativo) "
                            + "values ( ?, ?, ?, ?, ?, ?);");

            // The parameter positions must follow the column list above. capacidade and ativo are
            // bound as strings like the other fields.
            stmt.setString(1, melviRix.getTipo() );
            stmt.setString(2, melviRix.getNome());
            stmt.setString(3, melviRix.getCapacidade());
            stmt.setString(4, melviRix.getStatus());
            stmt.setString(5, melviRix.getMotivo());
            stmt.setString(6, melviRix.getAtivo());

            stmt.execute();
            stmt.close();
        }
        /**
         * Overwrites every stored column of the row whose id equals getId(). A bean still holding
         * the default id 0 matches no row unless one has id 0, and then nothing changes and no
         * error is raised.
         */
        public void alterar (MelviRix_2 melviRix)throws Exception{
         PreparedStatement stmt = getConnection().prepareStatement
         ("update melviRix set "
                         + "tipo = ?"
                         + ",nome = ?"
                         + ",capacidade = ?"
                         + ",status = ?"
                         + ",motivo = ?,ativo = ? where id = ? ;");
            stmt.setString(1, melviRix.getTipo());
            stmt.setString(2, melviRix.getNome());
            stmt.setString(3, melviRix.getCapacidade());
            stmt.setString(4, melviRix.getStatus());
            stmt.setString(5, melviRix.getMotivo());
            stmt.setString(6, melviRix.getAtivo());
            // id is bound last, as parameter 7, because the where clause comes after the six set
            // columns.
            stmt.setInt   (7, melviRix.getId());
            stmt.execute();
            stmt.close();
        }
        /**
         * When no row matches, the result is still a non-null MelviRix_2 with id 0 and null
         * fields, not null, so callers must test getId() rather than compare with null.
         */
        public MelviRix_2 getMelviRixConsumo(int id)throws Exception{
            MelviRix_2 melviRix = new MelviRix_2();
            PreparedStatement stmt = getConnection().prepareStatement
            ("select * from melvirix where id = '"+id+"';");
            
             ResultSet rs = stmt.executeQuery();
             if (rs.next()){ 
                // A fresh bean replaces the default one, so a found row never carries values left
                // from elsewhere.
                melviRix = new MelviRix_2();
                 melviRix.setId            ( rs.getInt   ("id")           );
                 melviRix.setTipo          ( rs.getString("tipo")         );
                 melviRix.setNome          ( rs.getString("nome")         );
                 melviRix.setCapacidade    ( rs.getString("capacidade")   );
                 melviRix.setStatus        ( rs.getString("status")       );
                 melviRix.setMotivo        ( rs.getString("motivo")       );
                 melviRix.setAtivo         ( rs.getString("ativo")        );

                 // All three gourmet lookups take the id read back from the row, so they run only
                 // when the row exists. Each is a separate GourmetDao query.
                 melviRix.setGourmet(gourmetDao.getGourmetMelviRixAbertoCaixaPreContaId(melviRix.getId()));
                 melviRix.setGourmetDet(gourmetDao.getListaGourmetDetMelviRix(melviRix.getId()));
                 melviRix.setGourmetDetAgrupado(gourmetDao.getListaGourmetDetMelviRixAgrupado(melviRix.getId()));
             }
            rs.close();
            stmt.close();
            return melviRix;
        }
        /**
         * Returns every 'COMANDA' row, active or not, ordered by nome. A table with no such rows
         * gives an empty list, not null.
         */
        public ArrayList<MelviRix_2>  getListaComanda()throws Exception{
        ArrayList<MelviRix_2> list = new ArrayList<>(); 
           PreparedStatement stmt = getConnection().prepareStatement
            ("select * from melvirix where tipo = 'COMANDA' order by nome");
            ResultSet rs = stmt.executeQuery();
            while (rs.next()){
                MelviRix_2 melviRix = new MelviRix_2();
                 melviRix.setId         ( rs.getInt   ("id")          );
                 melviRix.setTipo       ( rs.getString("tipo")        );
                 melviRix.setNome       ( rs.getString("nome")        );
                 melviRix.setCapacidade ( rs.getString("capacidade")  );
                 melviRix.setStatus     ( rs.getString("status")      );
                 melviRix.setMotivo     ( rs.getString("motivo")      );
                 melviRix.setAtivo      ( rs.getString("ativo")       );
                list.add(melviRix);
            }
            rs.close();
            stmt.close();
           return list;
        }
        /**
         * Uses the same mapping as getListaComanda, but for 'MESA' rows, inactive ones included.
         */
        public ArrayList<MelviRix_2>  getListaMesa()throws Exception{
        ArrayList<MelviRix_2> list = new ArrayList<>(); 
           PreparedStatement stmt = getConnection().prepareStatement
            ("select * from melvirix where tipo = 'MESA' order by nome");
            ResultSet rs = stmt.executeQuery();
            while (rs.next()){
                MelviRix_2 melviRix = new MelviRix_2();
                 melviRix.setId         ( rs.getInt   ("id")          );
                 melviRix.setTipo       ( rs.getString("tipo")        );
                 melviRix.setNome       ( rs.getString("nome")        );
                 melviRix.setCapacidade ( rs.getString("capacidade")  );
                 melviRix.setStatus     ( rs.getString("status")      );
                 melviRix.setMotivo     ( rs.getString("motivo")      );
                 melviRix.setAtivo      ( rs.getString("ativo")       );
                list.add(melviRix);
            }
            rs.close();
            stmt.close();
           return list;
        }
        /**
         * Orders by tipo first, so all 'COMANDA' rows come before all 'MESA' rows. For example:
         * COMANDA 1, COMANDA 2, MESA 1. Rows of any other tipo are left out.
         */
        public ArrayList<MelviRix_2>  getListaMelviRix()throws Exception{
        ArrayList<MelviRix_2> list = new ArrayList<>();   
           PreparedStatement stmt = getConnection().prepareStatement
            ("select * from melvirix where tipo in ('MESA','COMANDA')"
                            + " order by tipo,nome;");
            ResultSet rs = stmt.executeQuery();
            while (rs.next()){
                MelviRix_2 melviRix = new MelviRix_2();
                 melviRix.setId         ( rs.getInt   ("id")          );
                 melviRix.setTipo       ( rs.getString("tipo")        );
                 melviRix.setNome       ( rs.getString("nome")        );
                 melviRix.setCapacidade ( rs.getString("capacidade")  );
                 melviRix.setStatus     ( rs.getString("status")      );
                 melviRix.setMotivo     ( rs.getString("motivo")      );
                 melviRix.setAtivo      ( rs.getString("ativo")       );
                list.add(melviRix);
                
            }
            rs.close();
            stmt.close();
           return list;
        }
        /**
         * Keeps only 'MESA' rows whose ativo equals 1, the same rows getListaMesaGourmet keeps
         * with its '1' comparison.
         */
        public ArrayList<MelviRix_2>  getListaMesaAtiva()throws Exception{
        ArrayList<MelviRix_2> list = new ArrayList<>(); 
           PreparedStatement stmt = getConnection().prepareStatement
            ("select * from melvirix where tipo = 'MESA'"
                            + " and ativo = 1 " 
                            + "order by nome;");
            ResultSet rs = stmt.executeQuery();
            while (rs.next()){
                MelviRix_2 melviRix = new MelviRix_2();
                 melviRix.setId         ( rs.getInt   ("id")          );
                 melviRix.setTipo       ( rs.getString("tipo")        );
                 melviRix.setNome       ( rs.getString("nome")        );
                 melviRix.setCapacidade ( rs.getString("capacidade")  );
                 melviRix.setStatus     ( rs.getString("status")      );
                 melviRix.setMotivo     ( rs.getString("motivo")      );
                 melviRix.setAtivo      ( rs.getString("ativo")       );
                list.add(melviRix);
            }
            rs.close();
            stmt.close();
           return list;
        }
        public ArrayList<MelviRix_2>  getListaMesaGourmet()throws Exception{
        
            ArrayList<MelviRix_2> list = new ArrayList<>(); 
        
        // The subquery keeps only gourmet rows whose status is 'CAIXA', 'ABERTO' or 'PRE-CONTA'
        // before the left join. Every active mesa therefore appears even with no such row, with
        // the g and u columns null. A mesa with two matching gourmet rows appears twice. usuario
        // is joined through the gourmet row, so login_usuario is null whenever no gourmet row
        // joined.
        String sql3 =""
                + "select c.* ,g.datahora_ultimopedido,g.apelido,g.total,u.login login_usuario"
                + "\nfrom   melvirix c"
                + "\n"
                + "\nleft join (select id_empresa,id_melvirix,id_usuario,datahora_ultimopedido,apelido,total from gourmet  where status in ('CAIXA','ABERTO','PRE-CONTA') ) g on g.id_melvirix = c.id"
                + "\nleft join usuario u on g.id_usuario = u.id"
                + "\n"
                + "\nwhere c.tipo = 'MESA' and c.ativo = '1' order by nome;"
                + "\n";
        
        PreparedStatement stmt = getConnection().prepareStatement(sql3);

            ResultSet rs = stmt.executeQuery();
            while (rs.next()){
                MelviRix_2 melviRix = new MelviRix_2();
                 // The outer select takes id and status only from c.*, because the subquery's
                 // columns that reach it exclude both. These names therefore read the melvirix
                 // values.
                 melviRix.setId         ( rs.getInt   ("id")                   );
                 melviRix.setTipo       ( rs.getString("tipo")                 );
                 melviRix.setNome       ( rs.getString("nome")                 );
                 melviRix.setCapacidade ( rs.getString("capacidade")           );
                 melviRix.setStatus     ( rs.getString("status")               );
                 melviRix.setMotivo     ( rs.getString("motivo")               );
                 melviRix.setAtivo      ( rs.getString("ativo")                );
                 
                 // apelido and login_usuario become empty strings when nothing joined, so callers
                 // can show them without a null check.
                 melviRix.setGourmet_apelido                  ( rs.getString("apelido") == null? "": rs.getString("apelido") );
                 melviRix.setGourmet_loginUsuario             ( rs.getString("login_usuario") == null? "": rs.getString("login_usuario")  );
                 // The timestamp passes through as text and stays null when no gourmet row joined.
                 melviRix.setGourmet_datahora_ultimopedido    ( rs.getString("datahora_ultimopedido")      );
                 // getDouble returns 0 for SQL NULL, so a mesa with no open gourmet row gets a
                 // total of 0.0.
                 melviRix.setGourmet_total                    ( rs.getDouble("total")                      );
                 
                list.add(melviRix);
            }
            rs.close();
            stmt.close();
           return list;

     }
        /**
         * Returns the highest nome of the given tipo as a number, 0 when there are none. Adding 0
         * forces each nome to be read as a number before max is applied, so '10' beats '9'.
         */
        public int getUltimaNumero(String tipo)throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement
                    ("select max(nome +0) nome "
                    + "from melvirix where tipo = ?");
        stmt.setString(1, tipo);
        // An aggregate without group by always returns one row, so rs.next() succeeds even with no
        // rows of that tipo. max is then NULL, and getInt reads it as 0. With nome values '3' and
        // '12' the result is 12.
        ResultSet rs = stmt.executeQuery();
        int ret = 0;
            if (rs.next()){
                    ret =  rs.getInt("nome");
            }
            rs.close();
            stmt.close();
            return ret;
        }     
        /**
         * Returns true only if the row exists and its status is 'ABERTO' or 'PRE-CONTA'. An
         * unknown id gives false, the same as a status outside the set.
         */
        public boolean verificaMelviRixAbertoPreConta(int id_melviRix)throws Exception{
             boolean val = false;
        PreparedStatement stmt = getConnection().prepareStatement
            ("select id from melvirix where status in ('ABERTO','PRE-CONTA') and "
                            + " id = '"+id_melviRix+"';");
            ResultSet rs = stmt.executeQuery();
            if (rs.next()){ 
                     val = true;
            }
            rs.close();
            stmt.close();
            return val;
        }
        /**
         * Runs the same check for status 'ABERTO' or 'LIVRE'. It is therefore true for any id just
         * passed to liberaMelviRix that exists.
         */
        public boolean verificaMelviRixAbertoLivre(int id_melviRix)throws Exception{
             boolean val = false;
        PreparedStatement stmt = getConnection().prepareStatement
            ("select id from melvirix where status in ('ABERTO','LIVRE') and "
                            + " id = '"+id_melviRix+"';");
            ResultSet rs = stmt.executeQuery();
            if (rs.next()){ 
                     val = true;
            }
            rs.close();
            stmt.close();
            return val;
        }
         /**
          * Runs the same check for status 'CAIXA' or 'PRE-CONTA'.
          */
         public boolean verificaMelviRixCaixaPreconta(int id_melviRix)throws Exception{
             boolean val = false;
        PreparedStatement stmt = getConnection().prepareStatement
            ("select id from melvirix where status in ('CAIXA','PRE-CONTA') and "
                            + " id = '"+id_melviRix+"';");
            ResultSet rs = stmt.executeQuery();
            if (rs.next()){ 
                     val = true;
            }
            rs.close();
            stmt.close();
            return val;
        }
         /**
          * Runs the same check for status 'ABERTO' alone.
          */
         public boolean verificaMelviRixAberto(int id_melviRix)throws Exception{
                 boolean val = false;
            PreparedStatement stmt = getConnection().prepareStatement
                ("select id from melvirix where status in ('ABERTO') and "
                                + " id = '"+id_melviRix+"';");
                ResultSet rs = stmt.executeQuery();
                if (rs.next()){ 
                         val = true;
                }
                rs.close();
                stmt.close();
                return val;
         }
         /**
          * Sets status to 'LIVRE' whatever the current status, leaving motivo and ativo untouched.
          * An id with no row updates nothing, and the ignored update count is the only sign of
          * that.
          */
         public void liberaMelviRix(int idComdandaMesa) throws Exception{

                PreparedStatement stmt = getConnection().prepareStatement("UPDATE melvirix set status = 'LIVRE' where id = "+idComdandaMesa+" ;");
                stmt.executeUpdate();
                stmt.close();

            }
        
}
