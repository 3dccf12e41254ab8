/*
 * Stores and checks the machine registration kept in the pc table, looked up by serial. getPc
 * loads a row into a Pc_2, and inserir, alterar and bloqueiaRealTime write it back. Each of the
 * three validaPC methods returns a boolean and may show a warning dialog. validaPC2 decodes the
 * stored key with PrimeFuncoes.d and checks its serial and date through isValida, which needs
 * CyroDor_2.setPc to have run first. registrar decodes a new key, checks its shape, rewrites the
 * row and ends the process.
 */
package Pc;

import Conecxao.GenericDAO;

import Configuracao.ConfigTela;

import LC_PRIME.PrimeFuncoes;
import LC_PRIME.PrimeRt;
import LC_PRIME.PrimeRtResp;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaOK;

import CyroDor.CyroDor_2;

import Softhouse.SofthouseFuncoes;

import Util.Funcoes;
import Util.Registry;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class PcDao extends GenericDAO{

    public void inserir(Pc_2 pc) throws Exception {
        // The column order fixes parameter indexes 1 to 7; id is left out of the column list, so
        // its value is whatever the table supplies.
        PreparedStatement stmt = this.getConnection().prepareStatement("insert into pc (serial,chave,data_validade,data_registro,realtime,historico,versao) values ( ?, ?, ?, ?, ?, ?, ?);");
        stmt.setString(1, pc.getSerial());
        stmt.setString(2, pc.getChave());
        stmt.setString(3, pc.getData_validade());
        stmt.setString(4, pc.getData_registro());
        stmt.setInt(5, pc.getRealtime());
        stmt.setString(6, pc.getHistorico());
        stmt.setString(7, pc.getVersao());
        stmt.execute();
        stmt.close();
    }

    public void alterar(Pc_2 pc) throws Exception {
        // Overwrites every column of the row whose id equals pc.getId(), so the Pc_2 must carry
        // the id loaded by getPc; an id matching no row updates nothing and raises no error.
        PreparedStatement stmt = this.getConnection().prepareStatement("update pc set serial = ?,chave = ?,data_validade = ?,data_registro = ?,realtime = ?,historico = ?,versao = ? where id = ?;");
        stmt.setString(1, pc.getSerial());
        stmt.setString(2, pc.getChave());
        stmt.setString(3, pc.getData_validade());
        stmt.setString(4, pc.getData_registro());
        stmt.setInt(5, pc.getRealtime());
        stmt.setString(6, pc.getHistorico());
        stmt.setString(7, pc.getVersao());
        stmt.setInt(8, pc.getId());
        stmt.execute();
        stmt.close();
    }

    public void bloqueiaRealTime(int id_pc,int codStatus)throws Exception{
        // Changes only the realtime code of one row; validaPC3 goes on to the server check only
        // when this code is 104 or 105.
        PreparedStatement stmt = this.getConnection().prepareStatement("update pc set realtime = ? where id = ?");
        stmt.setInt(1,codStatus);
        stmt.setInt(2,id_pc);
        stmt.executeUpdate();  
        stmt.close();
    }
  
    public Pc_2 getPc(String pc1) throws Exception{
        Pc_2 pc;
      
        PreparedStatement stmt = this.getConnection().prepareStatement("select * from pc where serial = ?;");
        stmt.setString(1, pc1);
        ResultSet rs = stmt.executeQuery();
        // The object is created before reading, so an unknown serial still returns a Pc_2 with no
        // fields copied, and validaPC2 treats an id of 0 as unregistered. If several rows share
        // the serial, each pass overwrites the fields and the last row wins.
        pc = new Pc_2();
        while(rs.next()){
            pc.setId(rs.getInt("id"));
            pc.setSerial(rs.getString("serial"));
            pc.setChave(rs.getString("chave"));
            pc.setData_validade(rs.getString("data_validade"));
            pc.setData_registro(rs.getString("data_registro"));
            pc.setRealtime(rs.getInt("realtime"));
            pc.setHistorico(rs.getString("historico"));
            pc.setVersao(rs.getString("versao"));
        }
        rs.close();
        stmt.close();
        return pc;
    }
    
    public boolean isPC(String serial) throws Exception {
        PreparedStatement stmt = this.getConnection().prepareStatement("SELECT serial FROM pc where serial = ?;");
        stmt.setString(1, serial);
        ResultSet rs = stmt.executeQuery();
        // Only existence is tested: true when at least one row has the serial.
        if (rs.next()) {
            rs.close();
            stmt.close();
            return true;
        } else {
            rs.close();
            stmt.close();
            return false;
        }
    }

    public boolean validaPC3()throws Exception{
        String msg = "";
        boolean val = true;  
        // Pega o registro do PC
        Pc_2 pc = this.getPc(CyroDor_2.getIDPC());
        
        // Any other realtime code returns false at once, with no server call and no dialog,
        // because msg stays empty and the dialog is shown only when val is true.
        if(pc.getRealtime()!=104 && pc.getRealtime()!=105){
            val = false;
        }else{
            // consulta o contrato no servidor
            String cnpj = CyroDor_2.getEmpresaSistema().getCnpj();
            String codigoInstalacao = pc.getSerial();
            String codigo_revenda = CyroDor_2.getEmpresaSistema().getCodigo_revenda();
            String token = "YOUR_API_TOKEN";
            String versao = CyroDor_2.getVersao();
            // Queries the contract remotely with the company CNPJ, the stored serial, the reseller
            // code, the token and the program version.
            PrimeRtResp consultarContratoWS = PrimeRt.consultarContrato(cnpj, codigoInstalacao, codigo_revenda, token, versao);
            // Status 100 ends with false and no dialog; any other status sets true and builds a
            // message naming the reseller and its contact.
            if(consultarContratoWS.getStatusCod()==100){
                val = false;
            }else{
                val = true;
                msg = "Acesso não autorizado, entre contato com sua revenda.\n\n"+Funcoes.getRevendaNome(CyroDor_2.getEmpresaSistema().getCodigo_revenda())+"\n"+
                        Funcoes.getRevendaContato(CyroDor_2.getEmpresaSistema().getCodigo_revenda());
            }
        }
        
        // Here the dialog appears only on the true path, the opposite of validaPC2 and validaPC1.
        if(val){
            new MsgTelaAtencao(null, msg).setVisible(true);
        }
        return val;
    }
    
    public boolean validaPC2()throws Exception{
        String msg = "";
        boolean val = true;
        // Pega o registro do PC
        Pc_2 pc = this.getPc(CyroDor_2.getIDPC());
        // Checks run in order and stop at the first failure, each adding one numbered message.
        if(pc.getId()==0){
            msg += "1-PC não registrado, entre em contado com sua revenda\n";
            val = false;
        }else if(pc.getChave() == null||pc.getChave().trim().length() == 0){ 
            msg += "2-Sistema expirado, entre em contato com sua revenda\n";
            val = false;
            new ConfigTela(null, true).tela_registro(); 
        }else if(!SofthouseFuncoes.verificaLogoSofthouse()){
            msg += "3-Erro ao carregar logo da softhouse, entre em contato com seu revenda\n";
            val = false;
        }else if(!SofthouseFuncoes.verificaLogoSofthouseBrasao()){
            msg += "4-Erro ao carregar logo da softhouse brasao, entre em contato com seu revenda\n";
            val = false;
        }else{     
            PrimeFuncoes pfs = new PrimeFuncoes();
            // The decoded key is split on single spaces: token 0 must equal the stored serial,
            // token 1 is the date passed to isValida, and token 2 is kept as the module list.
            String des = pfs.d(pc.getChave());
            String chave[] = des.split(" ");
            pc.setModulos(chave[2]);
            // Stored in the session before isValida runs, because isValida writes the remaining
            // days into CyroDor_2.getPc().
            CyroDor_2.setPc(pc);
            if(!chave[0].equalsIgnoreCase(pc.getSerial())){//verifica se o serial é diferente do banco
                msg += "5-Foi encontrado um erro no serial do PC, entre em contato com ADM:(00)90000-0000, (00)3000-0000\n";
                // A serial mismatch deletes every row of pc and config, so the registration has to
                // be created again.
                this.executarSql("delete from pc;");
                this.executarSql("delete from config;");
                val = false;
            }else if(!CyroDor_2.getIDPC().equals(pc.getSerial())){ // verifica se o serial é diferente do IDPC da sessão
                msg += "6-Foi encontrado um erro no serial do PC, entre em contato com ADM:(00)90000-0000, (00)3000-0000\n";
                this.executarSql("delete from pc;");
                this.executarSql("delete from config;");
                val = false;
            }else if(!isValida(chave[1])){//verifica vencimento 
                msg += "6-Sistema expirado, entre em contato com sua revenda\n";
                val = false;
                // On expiry the registry timestamp is written before the registration screen
                // opens.
                new Registry().gravarDH();
                new ConfigTela(null, true).tela_registro();
            }
        }  
        
        // Every failure ends with one dialog that holds the accumulated message.
        if(!val){
            new MsgTelaAtencao(null, msg).setVisible(true);
        }
        return val;
    }
    
    public boolean validaPC1()throws Exception{
        boolean val = true;
        // Passes only when the two hashes from Funcoes match exactly; otherwise a fixed error
        // dialog is shown.
        String hashPI = Funcoes.getHashPI();
        if(hashPI.equals(Funcoes.getHashTXT())){
            val = true;
        }else{
            val = false;
            new MsgTelaAtencao(null, "Erro SAFE").setVisible(true);
        }   
        return val;
    }

    private boolean isValida(String data)throws Exception{
        // DATEDIFF(expiry, now()) gives whole days left. For example, an expiry two days ahead
        // yields 2 and passes, 0 means it expires today and still passes, and -1 fails.
        PreparedStatement stmt = this.getConnection().prepareStatement("select datediff(?,now()) as data;");
        stmt.setString(1, data);
        ResultSet rs = stmt.executeQuery();
        if(rs.next()){
            int aInt = rs.getInt("data");
            if(aInt<0){
                return false;
            }else if(rs.getString("data")==null){
                return false;
            }else{
                // Needs CyroDor_2.setPc to have run first, as validaPC2 does, because the
                // remaining days are stored on that session object.
                CyroDor_2.getPc().setDiaRest(aInt);
                return true;
            }
        }
        return false;
    }

    
    public void registrar(String reg) throws Exception {
        PrimeFuncoes pfs = new PrimeFuncoes();
        
        
        
        // The new key goes through the same decode and space split as in validaPC2.
        String des = pfs.d(reg);
        String msg = "";
        boolean val = true;
        String chave[] = des.split(" ");
             
        // A serial that differs from the session's shows its dialog at once, but execution
        // continues; val stays false, so the row is never updated.
        if(!chave[0].equals(CyroDor_2.getIDPC())){
            msg += "1 - Serial inválido\n";
            val = false;
        }
        if(!val){
            new MsgTelaAtencao(null, msg).setVisible(true);
        }
        
        // The lengths of token 1 and token 3 must add up to exactly 16, for example a 10-character
        // date with a 6-character token 3. A key with fewer than four tokens throws here.
        int dt = chave[1].length();
        dt = dt + chave[3].length();
        if(dt<16|dt>16){
            msg += "2 - Serial inválido\n";
            val = false;
        }
        int size = 0;
        // Counts the tokens; more than four rejects the key.
        for(String s :chave){
            size = size+1;
        }
        if(size>4){
            msg += "3 - Serial inválido\n";
            val = false;
        }else{
            if(val){
                // Reached only when every check passed; the row is loaded by the decoded serial,
                // which equals the session's.
                Pc_2 pc = this.getPc(chave[0]);
                pc.setChave(reg);//Atualizar a data de validade
                pc.setData_validade(chave[1]);
                String historico = pc.getHistorico();
                // The new entry is placed before the previous history, so the newest registration
                // reads first.
                pc.setHistorico("Registro Data: "+Funcoes.getDataHoraSrv()+" - Serial: "+chave[0]+" - Chave: "+reg+"\n"+historico);
                this.alterar(pc);
                new MsgTelaOK(null, "Registro realizado com sucesso\ninicie novamente o sistema").setVisible(true);
                // The process exits right after showing the confirmation, so nothing after
                // registrar in the caller runs.
                System.exit(0);
            }
        }
    }
}
