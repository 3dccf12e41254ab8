/*
 * Reads and writes the rows behind document tracking in the tables mde, mdeEvento, mdeXml, mdensu
 * and mdeConfig, using the connection that GenericDAO supplies. Each method prepares a single
 * statement, binds or concatenates its values, runs it and closes it before returning, except
 * getListaExportaXml, which hands its open result back. The mdensu history links several methods:
 * inserirMdeNsu appends one row per response, getUltNsu and the two verificaAguardar checks read
 * the newest matching rows to decide where to resume and whether to wait, and reiniciarNsu wipes
 * that history. Event and download results are flagged on the mde row by elteraMdeEvento and
 * elteraEventoDowXML, and those 'SIM' flags are what the list queries filter on.
 */
package Mde;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class MdeDao extends GenericDAO {

    /**
     * Inserts one mde row from the object's 22 fields; the id column is not listed, so the table
     * assigns it, and getIdMde must be used afterwards to learn it. Only id_empresa (int) and
     * emitente_vNf (double) are bound as numbers; every date, NSU and status is stored as the text
     * the object holds.
     */
    public void inserir(Mde_2 mde) throws Exception{

       // The column list and the setter indexes below must stay in the same order, since the
       // placeholders are matched by position only.
       PreparedStatement stmt = getConnection().prepareStatement(
        "insert into mde (id_empresa,dados_ultNsu,dados_maxNsu,dados_dhResp,dados_status,dados_numeroNfe,evento_cEmissao,evento_cOperacao,evento_oNaoRealizada,evento_dOperacao,evento_dXml,emitente_chNFe,emitente_cnpj_cpf,emitente_nome,emitente_ie,emitente_dhEmi,emitente_tpEmi,emitente_vNf,emitente_digVal,emitente_dhRecbto,emitente_nProt,emitente_cSitNfe)" +
        " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        
        stmt.setInt(1, mde.getId_empresa());
        stmt.setString(2, mde.getDados_ultNsu());
        stmt.setString(3, mde.getDados_maxNsu());
        stmt.setString(4, mde.getDados_dhResp());
        stmt.setString(5, mde.getDados_status());
        stmt.setString(6, mde.getDados_numeroNfe());
        stmt.setString(7, mde.getEvento_cEmissao());
        stmt.setString(8, mde.getEvento_cOperacao());
        stmt.setString(9, mde.getEvento_oNaoRealizada());
        stmt.setString(10, mde.getEvento_dOperacao());
        stmt.setString(11, mde.getEvento_dXml());           
        stmt.setString(12, mde.getEmitente_chNFe());
        stmt.setString(13, mde.getEmitente_cnpj_cpf());
        stmt.setString(14, mde.getEmitente_nome());
        stmt.setString(15, mde.getEmitente_ie());
        stmt.setString(16, mde.getEmitente_dhEmi());
        stmt.setString(17, mde.getEmitente_tpEmi());
        stmt.setDouble(18, mde.getEmitente_vNf());
        stmt.setString(19, mde.getEmitente_digVal());
        stmt.setString(20, mde.getEmitente_dhRecbto());
        stmt.setString(21, mde.getEmitente_nProt());
        stmt.setString(22, mde.getEmitente_cSitNfe());
        stmt.execute();
        stmt.close();
    }       
    
    /**
     * Stores one event against an mde row through id_mde, so the parent row must already exist and
     * its id be known. getNsequenciaEventos counts these rows by chNFe, and
     * verificaExisteMdeEvento checks them by chNFe, tpEvento and nSeqEvento.
     */
    public void inserirEvento(MdeEvento mdeEvento) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement(
        "insert into mdeEvento (id_mde,cStat,xMotivo,chNFe,tpEvento,xEvento,nSeqEvento,dhRegEvento,nProt,data_hora)"
        +" values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        
        stmt.setInt(1, mdeEvento.getId_mde());
        stmt.setString(2, mdeEvento.getcStat());
        stmt.setString(3, mdeEvento.getxMotivo());
        stmt.setString(4, mdeEvento.getChNFe());
        stmt.setString(5, mdeEvento.getTpEvento());
        stmt.setString(6, mdeEvento.getxEvento());
        stmt.setString(7, mdeEvento.getnSeqEvento());
        stmt.setString(8, mdeEvento.getDhRegEvento());
        stmt.setString(9, mdeEvento.getnProt());
        stmt.setString(10, mdeEvento.getData_hora());
        stmt.execute();
        stmt.close();
    }    
    
    /**
     * Stores the xml text exactly as given, without any transformation. getMdeXml later passes
     * this value through Funcoes.xmlDecompress, and verificaExisteMdeXml compares against it for
     * equality, so callers should store the same form both of those expect.
     */
    public void inserirMdeXml(MdeXml mdeXml) throws Exception {
        
        PreparedStatement stmt = getConnection().prepareStatement(
        "insert into mdeXml (id_mde,xml)"
        +" values ( ?, ?);");

        stmt.setInt(1, mdeXml.getId_mde());
        stmt.setString(2, mdeXml.getXml());
        
        stmt.execute();
        stmt.close();
    }    

    /**
     * Appends one query response to the mdensu history. These rows are never updated, only added
     * here or deleted in bulk by reiniciarNsu.
     */
    public void inserirMdeNsu(MdeNsu mdeNsu) throws Exception{

        PreparedStatement stmt = getConnection().prepareStatement(
        "insert into mdensu (id_empresa,cStat,xMotivo,dhResp,maxNSU,ultNSU,quantidade)" +
        " values ( ?, ?, ?, ?, ?, ?, ?);");
        
        stmt.setInt(1, mdeNsu.getId_empresa());
        stmt.setString(2, mdeNsu.getCstat());
        stmt.setString(3, mdeNsu.getXmotivo());
        stmt.setString(4, mdeNsu.getDhResp());
        stmt.setString(5, mdeNsu.getMaxNSU());
        stmt.setString(6, mdeNsu.getUltNSU());
        stmt.setString(7, mdeNsu.getQuantidade());
        
        stmt.execute();
        stmt.close();    
    }       

    /**
     * Adds a configuration row for a company; nothing here prevents a second row for the same
     * id_empresa.
     */
    public void inserirMdeConfig(MdeConfig mdeConfig) throws Exception {
        
        PreparedStatement stmt = getConnection().prepareStatement(
        "insert into mdeConfig (id_empresa,ambiente,codigouf,cert_tipo,cert_descricao,cert_senha)"
        +" values ( ?, ?, ?, ?, ?, ?);");

        stmt.setInt(1, mdeConfig.getId_empresa());
        stmt.setString(2, mdeConfig.getAmbiente());
        stmt.setString(3, mdeConfig.getCodigouf());
        stmt.setString(4, mdeConfig.getCert_tipo());
        stmt.setString(5, mdeConfig.getCert_descricao());
        stmt.setString(6, mdeConfig.getCert_senha());

        stmt.execute();
        stmt.close();
    }    

    /**
     * Rewrites every column of the row whose id matches getId(). The object should therefore come
     * from getMdeConfig with its id filled in; an id that matches no row updates nothing and
     * raises no error.
     */
    public void alteraMdeConfig(MdeConfig mdeConfig) throws Exception {
        
        PreparedStatement stmt = getConnection().prepareStatement(
        "update mdeConfig set id_empresa = ?,ambiente = ?,codigouf = ?,cert_tipo = ?,cert_descricao = ?,cert_senha = ?"
        +" where id = ? ;");

        stmt.setInt(1, mdeConfig.getId_empresa());
        stmt.setString(2, mdeConfig.getAmbiente());
        stmt.setString(3, mdeConfig.getCodigouf());
        stmt.setString(4, mdeConfig.getCert_tipo());
        stmt.setString(5, mdeConfig.getCert_descricao());
        stmt.setString(6, mdeConfig.getCert_senha());
        stmt.setInt(7, mdeConfig.getId());

        stmt.execute();
        stmt.close();
    }     
    
    /**
     * Always returns a new Mde_2, even when no row matches, in which case its fields keep their
     * defaults. If more than one row came back, each pass overwrites the same object, so the last
     * row read would win.
     */
    public Mde_2 getMde(int id_mde) throws Exception{

        PreparedStatement stmt = getConnection().prepareStatement(
                "select * from mde where id = ?;");
        stmt.setInt(1, id_mde);
        
        ResultSet rs = stmt.executeQuery();
        Mde_2 mde = new Mde_2();
        
        while(rs.next()){
            
            mde.setId(rs.getInt("id"));
            mde.setId_empresa(rs.getInt("id_empresa"));        
            mde.setDados_ultNsu(rs.getString("dados_ultNsu"));
            mde.setDados_maxNsu(rs.getString("dados_maxNsu"));
            mde.setDados_dhResp(rs.getString("dados_dhResp"));
            mde.setDados_status(rs.getString("dados_status"));
            mde.setDados_numeroNfe(rs.getString("dados_numeroNfe"));
            mde.setEvento_cEmissao(rs.getString("evento_cEmissao"));
            mde.setEvento_cOperacao(rs.getString("evento_cOperacao"));
            mde.setEvento_oNaoRealizada(rs.getString("evento_oNaoRealizada"));
            mde.setEvento_dOperacao(rs.getString("evento_dOperacao"));
            mde.setEvento_dXml(rs.getString("evento_dXml"));
            mde.setEmitente_chNFe(rs.getString("emitente_chNFe"));
            mde.setEmitente_cnpj_cpf(rs.getString("emitente_cnpj_cpf"));
            mde.setEmitente_nome(rs.getString("emitente_nome"));
            mde.setEmitente_ie(rs.getString("emitente_ie"));
            mde.setEmitente_dhEmi(rs.getString("emitente_dhEmi"));
            mde.setEmitente_tpEmi(rs.getString("emitente_tpEmi"));
            mde.setEmitente_vNf(rs.getDouble("emitente_vNf"));
            mde.setEmitente_digVal(rs.getString("emitente_digVal"));
            mde.setEmitente_dhRecbto(rs.getString("emitente_dhRecbto"));
            mde.setEmitente_nProt(rs.getString("emitente_nProt"));
            mde.setEmitente_cSitNfe(rs.getString("emitente_cSitNfe"));

        }
        rs.close();
        stmt.close();
        
        return mde;       
    }
    
    
    /**
     * The company filter comes from CyroDor_2.getEmpresaSistema() rather than from a parameter, so
     * the result follows whichever company that call reports. With no row, an empty MdeConfig is
     * returned; with several, the last one read is kept.
     */
    public MdeConfig getMdeConfig() throws Exception{

        PreparedStatement stmt = getConnection().prepareStatement(
                "select * from mdeconfig where id_empresa = '"+CyroDor_2.getEmpresaSistema().getId()+"';");
        
        ResultSet rs = stmt.executeQuery();
        MdeConfig mdeConfig = new MdeConfig();
        
        while(rs.next()){
            
            mdeConfig.setId(rs.getInt("id"));
            mdeConfig.setId_empresa(rs.getInt("id_empresa"));        
            mdeConfig.setAmbiente(rs.getString("ambiente"));
            mdeConfig.setCodigouf(rs.getString("codigouf"));
            mdeConfig.setCert_tipo(rs.getString("cert_tipo"));
            mdeConfig.setCert_descricao(rs.getString("cert_descricao"));
            mdeConfig.setCert_senha(rs.getString("cert_senha"));
        }
        rs.close();
        stmt.close();
        
        return mdeConfig;       
    }
    
    
    /**
     * Each matching row overwrites the same object, and the stored xml is read as a string, turned
     * into bytes with the platform default charset and decompressed. With no row for id_mde, an
     * empty MdeXml is returned.
     */
    public MdeXml getMdeXml(int id_mde) throws Exception{
        
        PreparedStatement stmt = getConnection().prepareStatement(
                "select * from mdeXml where id_mde = '"+id_mde+"';");
        
        ResultSet rs = stmt.executeQuery();
        MdeXml mdeXml = new MdeXml();
        
        while(rs.next()){
            
            mdeXml.setId(rs.getInt("id"));
            mdeXml.setId_mde(rs.getInt("id_mde"));        
            mdeXml.setXml(Funcoes.xmlDecompress(rs.getString("xml").getBytes()));
        }
        rs.close();
        stmt.close();
        
        return mdeXml;
    }
    
    /**
     * Returns only rows whose dados_status is 'OK' and whose emission date falls in the range;
     * BETWEEN includes both ends. Because tipo and situacao are matched with LIKE, passing "%"
     * accepts any value. For example, tipo "%" with situacao "1" returns every type whose
     * emitente_cSitNfe is exactly '1'. Rows come newest id first, and emitente_dhemi only orders
     * rows that share an id.
     */
    public ArrayList<Mde_2> getListaAtivos(int id_empresa,String dataIncial,String dataFinal,String tipo,String situacao) throws Exception{
        
        ArrayList<Mde_2> lista = new ArrayList<Mde_2>();        
        
        PreparedStatement stmt = getConnection().prepareStatement(
                "select * from mde where id_empresa = '"+id_empresa+"' and dados_status = 'OK' and date(emitente_dhEmi) between ? and ? and emitente_tpEmi like ? and emitente_cSitNfe like ? order by id desc,emitente_dhemi;");
        stmt.setString(1, dataIncial);
        stmt.setString(2, dataFinal);
        stmt.setString(3, tipo);
        stmt.setString(4, situacao);
        
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            
             // A new object is made for each row so that every list entry is distinct; reusing one
             // instance would fill the list with copies of the last row.
             Mde_2 mde = new Mde_2();
             
             mde.setId(rs.getInt("id"));
             mde.setId_empresa(rs.getInt("id_empresa"));        
             mde.setDados_ultNsu(rs.getString("dados_ultNsu"));
             mde.setDados_maxNsu(rs.getString("dados_maxNsu"));
             mde.setDados_dhResp(rs.getString("dados_dhResp"));
             mde.setDados_status(rs.getString("dados_status"));
             mde.setDados_numeroNfe(rs.getString("dados_numeroNfe"));
             mde.setEvento_cEmissao(rs.getString("evento_cEmissao"));
             mde.setEvento_cOperacao(rs.getString("evento_cOperacao"));
             mde.setEvento_oNaoRealizada(rs.getString("evento_oNaoRealizada"));
             mde.setEvento_dOperacao(rs.getString("evento_dOperacao"));
             mde.setEvento_dXml(rs.getString("evento_dXml"));
             mde.setEmitente_chNFe(rs.getString("emitente_chNFe"));
             mde.setEmitente_cnpj_cpf(rs.getString("emitente_cnpj_cpf"));
             mde.setEmitente_nome(rs.getString("emitente_nome"));
             mde.setEmitente_ie(rs.getString("emitente_ie"));
             mde.setEmitente_dhEmi(rs.getString("emitente_dhEmi"));
             mde.setEmitente_tpEmi(rs.getString("emitente_tpEmi"));
             mde.setEmitente_vNf(rs.getDouble("emitente_vNf"));
             mde.setEmitente_digVal(rs.getString("emitente_digVal"));
             mde.setEmitente_dhRecbto(rs.getString("emitente_dhRecbto"));
             mde.setEmitente_nProt(rs.getString("emitente_nProt"));
             mde.setEmitente_cSitNfe(rs.getString("emitente_cSitNfe"));

             lista.add(mde);
        }
        rs.close();
        stmt.close();
        
        return lista;
    }

    /**
     * Selects documents ready to be turned into an entrada: situation '1', status 'OK', XML
     * already downloaded ('SIM'), and key not yet used by an entrada whose status is CC or CS. The
     * "chave_nfe is not null" guard matters, because under SQL rules a NOT IN whose subquery
     * yields a NULL never evaluates true, so a single null key would empty the whole result.
     */
    public ArrayList<Mde_2> getListaMDeEntrada(int id_empresa) throws Exception{
        
        ArrayList<Mde_2> lista = new ArrayList<Mde_2>();        
        
        PreparedStatement stmt = getConnection().prepareStatement(
                "select * from mde where id_empresa = '"+id_empresa+"' and emitente_csitnfe = '1' and dados_status = 'OK' and evento_dXml = 'SIM' and emitente_chNfe "
                +" not in (select chave_nfe from entrada where status in ('CC','CS') and chave_nfe is not null) order by id desc,emitente_dhemi;");
        
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            
             Mde_2 mde = new Mde_2();
             
             mde.setId(rs.getInt("id"));
             mde.setId_empresa(rs.getInt("id_empresa"));        
             mde.setDados_ultNsu(rs.getString("dados_ultNsu"));
             mde.setDados_maxNsu(rs.getString("dados_maxNsu"));
             mde.setDados_dhResp(rs.getString("dados_dhResp"));
             mde.setDados_status(rs.getString("dados_status"));
             mde.setDados_numeroNfe(rs.getString("dados_numeroNfe"));
             mde.setEvento_cEmissao(rs.getString("evento_cEmissao"));
             mde.setEvento_cOperacao(rs.getString("evento_cOperacao"));
             mde.setEvento_oNaoRealizada(rs.getString("evento_oNaoRealizada"));
             mde.setEvento_dOperacao(rs.getString("evento_dOperacao"));
             mde.setEvento_dXml(rs.getString("evento_dXml"));
             mde.setEmitente_chNFe(rs.getString("emitente_chNFe"));
             mde.setEmitente_cnpj_cpf(rs.getString("emitente_cnpj_cpf"));
             mde.setEmitente_nome(rs.getString("emitente_nome"));
             mde.setEmitente_ie(rs.getString("emitente_ie"));
             mde.setEmitente_dhEmi(rs.getString("emitente_dhEmi"));
             mde.setEmitente_tpEmi(rs.getString("emitente_tpEmi"));
             mde.setEmitente_vNf(rs.getDouble("emitente_vNf"));
             mde.setEmitente_digVal(rs.getString("emitente_digVal"));
             mde.setEmitente_dhRecbto(rs.getString("emitente_dhRecbto"));
             mde.setEmitente_nProt(rs.getString("emitente_nProt"));
             mde.setEmitente_cSitNfe(rs.getString("emitente_cSitNfe"));
             
             lista.add(mde);
        }
        rs.close();
        stmt.close();
        
        return lista;
    }

    /**
     * There is no ORDER BY, so the events come back in whatever order the database returns them.
     * The list is empty when id_mde has no events.
     */
    public ArrayList<MdeEvento> getListaEvento(int id_mde) throws Exception{
        
        ArrayList<MdeEvento> lista = new ArrayList<MdeEvento>();       
        
        PreparedStatement stmt = getConnection().prepareStatement(
                "select * from mdeEvento where id_mde = '"+id_mde+"'");
        
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){

        MdeEvento mdeEvento = new MdeEvento();
        
        mdeEvento.setId(rs.getInt("id"));
        mdeEvento.setId_mde(rs.getInt("id_mde"));
        mdeEvento.setcStat(rs.getString("cStat"));
        mdeEvento.setxMotivo(rs.getString("xMotivo"));
        mdeEvento.setChNFe(rs.getString("chNFe"));
        mdeEvento.setTpEvento(rs.getString("tpEvento"));
        mdeEvento.setxEvento(rs.getString("xEvento"));
        mdeEvento.setnSeqEvento(rs.getString("nSeqEvento"));
        mdeEvento.setDhRegEvento(rs.getString("dhRegEvento"));
        mdeEvento.setnProt(rs.getString("nProt"));
        mdeEvento.setData_hora(rs.getString("data_hora"));

        lista.add(mdeEvento);
        }
        rs.close();
        stmt.close();
      
        return lista;   
    }    
    
    //SELECIONAR MDENSU DO BANCO
    public ArrayList<MdeNsu> getListaMdeNsu(int id_empresa) throws Exception{
        
        // Lists the company's response history, newest id first.
        ArrayList<MdeNsu> lista = new ArrayList<MdeNsu>();
        
        PreparedStatement stmt = getConnection().prepareStatement(
                "select * from mdensu where id_empresa = '"+id_empresa+"' order by id desc;");
        
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            
            MdeNsu mdeNsu = new MdeNsu();
            
            mdeNsu.setId(rs.getInt("id"));
            mdeNsu.setId_empresa(rs.getInt("id_empresa"));
            mdeNsu.setCstat(rs.getString("cstat"));
            mdeNsu.setXmotivo(rs.getString("xmotivo"));
            mdeNsu.setDhResp(rs.getString("dhResp"));
            mdeNsu.setMaxNSU(rs.getString("maxNSU"));
            mdeNsu.setUltNSU(rs.getString("ultNSU"));
            mdeNsu.setQuantidade(rs.getString("quantidade"));

            lista.add(mdeNsu);
        }
        rs.close();
        stmt.close();
        
        return lista;
    }
    
    /**
     * The caller owns the returned ResultSet and must close it; the statement stays reachable
     * through its getStatement(). id_empresa is matched with LIKE, so "%" exports every company.
     * The xml column is returned in its stored form, not decompressed. Only rows flagged as
     * downloaded and emitted within the inclusive date range are included.
     */
    public ResultSet getListaExportaXml(String id_empresa,String dataIncial,String dataFinal) throws Exception{
        
        PreparedStatement stmt = getConnection().prepareStatement(
              "select m.id_empresa, dados_numeronfe,emitente_chnfe,xml from mde m inner join mdexml mx on m.id = mx.id_mde where evento_dxml = 'SIM' and date(emitente_dhemi) between ? and ? and m.id_empresa like ?;");
        stmt.setString(1, dataIncial);
        stmt.setString(2, dataFinal);
        stmt.setString(3, id_empresa);
           
        return stmt.executeQuery();
    }    
    
    /**
     * Looks only at the newest row, by id, whose cstat is 137, 138 or 656, and ignores every other
     * status. When that row is 656 or no such row exists, it returns a string of fifteen zeros;
     * otherwise it returns that row's ultNsu. For example, with id 5 at 138 and id 6 at 656, id 6
     * is read first and zeros are returned. With id 7 at 137 and ultNsu "000000000001234", that
     * value is returned.
     */
    public String getUltNsu(int id_empresa) throws Exception {
        String ret = null;
        
        PreparedStatement stmt = getConnection().prepareStatement(
                "SELECT  ultNsu,cstat FROM mdensu where cstat in ('137','138','656') and id_empresa = '"+id_empresa+"' order by id desc limit 0,1;");
        
        ResultSet rs = stmt.executeQuery();
        
        if (rs.next()) {
            // Column 2 is cstat, which cannot be null here because the row matched the IN list.
            if (rs.getString(2).equals("656")) {
                ret = "000000000000000";
            } else {
                ret = rs.getString(1);
            }
        } else {
            //primeira consulta
            ret = "000000000000000";
        }
        rs.close();
        stmt.close();
        return ret;

    }
    
    /**
     * COUNT always yields exactly one row, even when no event matches, so a key with no events
     * gives "1" and the else branch is only a guard. For example, two stored events for the key
     * give "3". All event types for the key share this one sequence.
     */
    public String getNsequenciaEventos(String chaveAcesso) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement(
                "select (count(id)+1) from mdeevento where chNfe = ? ");
        stmt.setString(1, chaveAcesso);

        ResultSet rs = stmt.executeQuery();

        String ret;
        
        if (rs.next()) {
            ret = rs.getString(1);
        } else {
            ret = "1";
        }
        
        rs.close();
        stmt.close();
        
        return ret;        
    }
    
    /**
     * Returns the id of the first row carrying the key, or 0 when none exists. With no ORDER BY,
     * which row is first is up to the database if the key appears more than once.
     */
    public int getIdMde(String chaveAcesso) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement(
                "select id from mde where emitente_chNfe = ? ");
        stmt.setString(1, chaveAcesso);
        
        ResultSet rs  =  stmt.executeQuery();
        
        int ret;
        
        if(rs.next()){
            ret = rs.getInt(1);
        } else {
            ret = 0;
        }
        
        rs.close();
        stmt.close();
        
        return ret;
    }     
    
    /**
     * Each recognised code sets a single flag column to 'SIM': 210210 sets evento_cEmissao, 210200
     * evento_cOperacao, 210240 evento_oNaoRealizada and 210220 evento_dOperacao. A null or any
     * other code leaves the row untouched. Flags are only ever set here, never cleared.
     */
    public void elteraMdeEvento(int id_mde,String tipoEvento) throws Exception {
        PreparedStatement stmt = null;
        
        if(tipoEvento != null) {
            if(tipoEvento.equals("210210")){
                stmt = getConnection().prepareStatement("update mde set evento_cEmissao = 'SIM' where id = '"+id_mde+"';");     
                stmt.executeUpdate();
                stmt.close();
            } else if (tipoEvento.equals("210200")) {
                stmt = getConnection().prepareStatement("update mde set evento_cOperacao = 'SIM' where id = '"+id_mde+"';");     
                stmt.executeUpdate();
                stmt.close();
            } else if(tipoEvento.equals("210240")){
                stmt = getConnection().prepareStatement("update mde set evento_oNaoRealizada = 'SIM' where id = '"+id_mde+"';");     
                stmt.executeUpdate();
                stmt.close();
            } else if (tipoEvento.equals("210220")) {
                stmt = getConnection().prepareStatement("update mde set evento_dOperacao = 'SIM' where id = '"+id_mde+"';");     
                stmt.executeUpdate();
                stmt.close();
            }
        }            
    }
    
    /**
     * Setting evento_dXml to 'SIM' is what makes the row eligible for getListaMDeEntrada and
     * getListaExportaXml.
     */
    public void elteraEventoDowXML(int id_mde) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("update mde set evento_dXml = 'SIM' where id = '"+id_mde+"';");     
        
        stmt.executeUpdate();
        stmt.close();
    }
    
    /**
     * True as soon as any mde row carries the key; used to tell whether the document is already
     * recorded.
     */
    public boolean verificaExisteMde(String chaveAcesso) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement(
                "select id from mde where emitente_chNfe = ?;");
        stmt.setString(1, chaveAcesso);

        ResultSet rs = stmt.executeQuery();
        
        boolean ret;
        
        if (rs.next()) {
            ret = true;
        } else {
            ret = false;
        }
        
        rs.close();
        stmt.close();
        return ret;
    }
    
    /**
     * Matches on the entire stored xml value, so the argument must be byte-for-byte the same form
     * inserirMdeXml wrote.
     */
    public boolean verificaExisteMdeXml(String xmlCompress) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement("select id from mdexml where xml = ?;");
        stmt.setString(1, xmlCompress);
        
        ResultSet rs = stmt.executeQuery();
        
        boolean ret;
        
        if (rs.next()) {
            ret = true;
        } else {
            ret = false;
        }
        
        rs.close();
        stmt.close();
        return ret;
    }
    
    /**
     * The triple chnfe, tpevento and nseqevento identifies an event, so this reports whether an
     * identical event is already stored.
     */
    public boolean verificaExisteMdeEvento(String chnfe,String tpEvento,String nSeqEvento) throws Exception{

        PreparedStatement stmt = getConnection().prepareStatement("select id from mdeevento where chnfe = ? and tpevento = ? and nseqevento = ?;");
        stmt.setString(1, chnfe);
        stmt.setString(2, tpEvento);
        stmt.setString(3, nSeqEvento);
        ResultSet rs = stmt.executeQuery();
                
        boolean ret;
        
        if(rs.next()){
            ret = true;
        } else {
            ret = false;
        }
        
        rs.close();
        stmt.close();
        return ret;
    }
    
    //metodo que verifica se deve aguardar. soo executar depois de consultar o MDENSU
    public boolean verificaAguardarPesquisarSefaz(int id_empresa) throws Exception {
        // True when any 656 or 137 row for the company has a dhresp less than 1h05m before the
        // database clock (now()). For example, a 137 response at 10:00 keeps this true until
        // 11:05. Any qualifying row counts, not just the newest.
        PreparedStatement stmt = getConnection().prepareStatement("SELECT id FROM mdensu where (cstat = '656' or cstat = '137')  and id_empresa = '"+id_empresa+"' and ADDTIME(dhresp, '01:05:00') > now();");
        
        ResultSet rs = stmt.executeQuery();
        boolean ret;
        
        if (rs.next() == true) {
            ret = true;
        } else {
            ret = false;
        }
        
        rs.close();
        stmt.close();
        return ret;
    }
    
    /**
     * True when a 138 row whose ultnsu equals maxnsu, compared as text, falls inside the same
     * 65-minute window. The ORDER BY has no effect on the boolean result.
     */
    public boolean verificaAguardarPesquisarDrenou(int id_empresa) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("SELECT cstat,xmotivo,ultNSU,maxNSU FROM mdensu where cstat in ('138') and ultnsu = maxnsu "
                +" and  ADDTIME(dhresp, '01:05:00') > now() and id_empresa = '"+id_empresa+"' order by id desc;");
        
        ResultSet rs = stmt.executeQuery();
        boolean ret;
        
        if(rs.next() == true) {
            ret = true;
        } else {
            ret = false;
        }
        
        rs.close();
        stmt.close();
        return ret;
    }    
    
    /**
     * Removes the company's whole response history. Afterwards getUltNsu finds no row and returns
     * the string of zeros, and both verificaAguardar checks return false.
     */
    public void reiniciarNsu(int id_empresa) throws Exception{
        PreparedStatement stmt = getConnection().prepareStatement(
                "delete from mdensu where id_empresa = '"+id_empresa+"';");
        
        stmt.execute();
        stmt.close();
    }
}
